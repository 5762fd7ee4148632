/*
 * Shows the about screen by observing the view model's about result and sending each NetworkResult
 * to a loading, error or success handler. On success, the paragraph list is split into two text
 * blocks, and the first two authors' images and quotes are bound. On error, a no-internet dialog
 * is shown when offline, and dismissing it observes again; when online, a toast is shown instead.
 */
package com.priredor.jtemplateapp.mvvm.settings.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import com.priredor.jhelpers.bases.fragments.BaseFragment
import com.priredor.jhelpers.extensions.appendString
import com.priredor.jhelpers.extensions.loadImage
import com.priredor.jhelpers.extensions.fragment.appCompatActivity
import com.priredor.jhelpers.extensions.fragment.baseActivityCallbacks
import com.priredor.jhelpers.extensions.fragment.hasInternet
import com.priredor.jhelpers.extensions.fragment.showToast
import com.priredor.jhelpers.states.NetworkResult
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.FragmentAboutBinding
import com.priredor.jtemplateapp.extensions.noInternetDialog
import com.priredor.jtemplateapp.models.About
import com.priredor.splittoolbar.extensions.splitToolbar

class AboutFragment :
    BaseFragment<AboutViewModel, FragmentAboutBinding>() {

    /**
     * FragmentAboutBinding::inflate fits the (inflater, parent, attach) function type that the
     * base class asks for.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutBinding
        get() = FragmentAboutBinding::inflate

    override fun onViewCreatedCallback(
        binding: FragmentAboutBinding,
        savedInstanceState: Bundle?
    ) {
        // Reading viewModel.about runs its getter, and each emitted result goes to onResponse;
        // observing with viewLifecycleOwner ties delivery to the view's lifecycle rather than the
        // fragment's.
        viewModel.about?.observe(viewLifecycleOwner) { onResponse(it) }
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, so it comes back whenever this screen returns to
        // the foreground.
        splitToolbar.titleText = getString(R.string.settings_about_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items added before this call, so this screen shows an empty options menu.
        menu.clear()
    }

    private fun displayLoading(isLoading: Boolean) {
        baseActivityCallbacks?.setLoading(isLoading)
    }

    private fun displayError() {
        if (!hasInternet) {
            appCompatActivity.noInternetDialog {
                it.dismiss()

                // Reading about again runs the view model getter anew, so the retry observes a
                // freshly built value.
                viewModel.about?.observe(viewLifecycleOwner) { onResponse(it) }
            }
        } else {
            showToast("Erro desconhecido")
        }
    }

    private fun onResponse(result: NetworkResult<About>) {
        // Error and EmptyData share one handler, and Loading passes its flag on to the activity
        // callbacks.
        when (result) {
            is NetworkResult.Success -> displaySuccess(result.value)
            is NetworkResult.Error -> displayError()
            is NetworkResult.Loading -> displayLoading(result.isLoading)
            is NetworkResult.EmptyData -> displayError()
        }
    }

    private fun displaySuccess(about: About?) {
        // Loading is cleared before the null check, so the indicator stops even when the payload
        // is missing.
        displayLoading(false)

        if (about == null) return

        // Paragraphs up to and including the heading go in the first block, the rest in the second
        val index = about.paragraphs?.indexOfFirst { it == "Quem faz o blog?" } ?: 0

        // If the heading is absent, indexOfFirst returns -1, so the first sublist is empty and the
        // second holds every paragraph. For example, [a, heading, b] gives index 1, first [a,
        // heading] and second [b].
        val firstParagraphs = about.paragraphs?.subList(0, index + 1)
        val secondParagraphs = about.paragraphs?.subList(index + 1, about.paragraphs.size)

        binding.apply {

            paragraphs1Tv.text =
                firstParagraphs?.appendString(numLines = 1)
            paragraphs2Tv.text =
                secondParagraphs?.appendString(numLines = 1)

            val firstAuthor = about.authors?.get(0)
            val secondAuthor = about.authors?.get(1)

            author1ImageIv.loadImage(firstAuthor?.image, R.drawable.ic_placeholder)
            author1TextTv.text = firstAuthor?.quote

            author2ImageIv.loadImage(secondAuthor?.image, R.drawable.ic_placeholder)
            author2TextTv.text = secondAuthor?.quote
        }
    }

    override val hasOptionMenuEnabled: Boolean
        get() = false

}
