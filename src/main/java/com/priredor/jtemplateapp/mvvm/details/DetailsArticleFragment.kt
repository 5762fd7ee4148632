/*
 * Shows one article in detail: title, date with author, a backdrop image and an HTML body in a
 * WebView, plus a comments FAB with two sub-actions and an interstitial ad. The article id, title
 * and date arrive as fragment arguments under MainFragment's keys and double as transition names
 * for the incoming views. When an id is present, the enter transition waits for the view model's
 * article stream to deliver. A null article starts a network fetch, whose loading flag drives the
 * progress bar and whose failure opens an error dialog that pops back. onSuccess renders any
 * non-null article.
 */
package com.priredor.jtemplateapp.mvvm.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.navigation.fragment.findNavController
import com.priredor.jads.extensions.jAds
import com.priredor.jhelpers.bases.fragments.BaseFragment
import com.priredor.jhelpers.extensions.getFriendlyDate
import com.priredor.jhelpers.extensions.loadImage
import com.priredor.jhelpers.extensions.context.dimenPixelSize
import com.priredor.jhelpers.extensions.fragment.appCompatActivity
import com.priredor.jhelpers.extensions.fragment.isDarkModeEnabled
import com.priredor.jhelpers.extensions.fragment.lazyArgument
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.FragmentDetailsArticleBinding
import com.priredor.jtemplateapp.extensions.showErrorDialog
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.mvvm.home.MainFragment
import com.priredor.splittoolbar.extensions.splitToolbar
import com.priredor.splittoolbar.models.ToolbarItem

class DetailsArticleFragment : BaseFragment<DetailsArticleViewModel, FragmentDetailsArticleBinding>() {

    companion object {
        const val ARTICLE_ID_DETAILS = "ARTICLE_ID_DETAILS"
    }

    internal val articleId by lazyArgument<Int>(MainFragment.ID_EXTRAS)
    private val titleExtra by lazyArgument<String>(MainFragment.TITLE_EXTRAS)
    private val dateExtra by lazyArgument<String>(MainFragment.DATE_EXTRAS)

    override val hasOptionMenuEnabled: Boolean = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsArticleBinding
        get() = FragmentDetailsArticleBinding::inflate

    override fun onViewCreatedCallback(binding: FragmentDetailsArticleBinding, savedInstanceState: Bundle?) {

        binding.jfab.configure {
            backgroundTintColorRes { R.color.colorAccent }
            tintColorRes { R.color.white }
            src { R.drawable.ic_comment }
        }
        // Each sub-FAB config receives this fragment, so its actions can call back into it.
        binding.jfab.addSubFab(CommentsFabConfig(this))
        binding.jfab.addSubFab(NewCommentFabConfig(this))
        jAds(InterstitialConfig)

        // The listener is handed the whole binding, so it can reach the FAB while reacting to the
        // scroll position.
        binding.detailsScrollSv.setOnScrollChangeListener(FabAtScrollEndListener(binding))

        // Without an id nothing is loaded and no transition is postponed.
        articleId?.also {

            // Giving these views the same names as the values passed in as extras lets a
            // shared-element transition pair them with the views they came from.
            binding.detailsBackdropIv.transitionName = it.toString()
            binding.detailsTitleTv.transitionName = titleExtra
            binding.detailsDateTv.transitionName = dateExtra

            // The transition is held until the first emission arrives, so views animate into place
            // with content; it is started on every emission, including a null one, so it never
            // stays stuck.
            postponeEnterTransition()
            viewModel.getArticle(it).observe(viewLifecycleOwner, { article ->
                startPostponedEnterTransition()
                if (article == null) {
                    // Only a null local article triggers the network request. The first lambda
                    // toggles the spinner and the second shows the error dialog.
                    viewModel.getArticleNetwork(it, { isLoading ->
                        binding.detailsLoadingPb.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }, { displayError() })
                }
                // This is reached for null too; onSuccess returns immediately in that case.
                onSuccess(article)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set in onResume so it is restored whenever the fragment comes back to the
        // foreground.
        splitToolbar.titleText = getString(R.string.title_details)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val listItems = mutableListOf(
            ToolbarItem(
                1, "Comentários",
                R.drawable.ic_comment,
                null, 1
            )
        )
        // Only the right-hand part of the split toolbar is filled, here with the single comments
        // item.
        splitToolbar.inflateOnlyRightToolbar(
            toolbarItems = listItems,
            fragment = this@DetailsArticleFragment,
            menu = menu
        )
    }

    private fun displayLoading(isLoading: Boolean) {
        // Without a view there is no layout left to update, for example when a callback arrives
        // after the view was destroyed.
        if (view == null) return
        binding.detailsLoadingPb.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    internal fun displayError() {
        // The same guard keeps a late failure from opening a dialog for a fragment that no longer
        // shows anything.
        if (view == null) return
        showErrorDialog(
            message = getString(R.string.error_no_content),
            positiveButtonClick = { findNavController().popBackStack() }
        )
    }

    internal fun onSuccess(details: Article?) {
        if (details == null) return

        val date = details.dateTimestamp?.run { this.getFriendlyDate("dd/MM/yyyy") }
        binding.detailsTitleTv.text = details.title
        binding.detailsDateTv.text = "$date | ${details.author}"

        // A null or empty URL goes straight to the error placeholder without any load.
        if (details.backdropImage.isNullOrEmpty()) {
            binding.detailsBackdropIv.setImageResource(R.drawable.ic_placeholder_details_error)
        } else {
            binding.detailsBackdropIv.loadImage(details.backdropImage) {
                // Reusing the drawable already shown, such as the one carried over by the
                // transition, avoids a blank flash while the new image loads.
                if (binding.detailsBackdropIv.drawable == null) {
                    this.placeholder(R.drawable.ic_placeholder_details)
                } else {
                    this.placeholder(binding.detailsBackdropIv.drawable)
                }
            }
        }

        // The CSS text colour follows the theme: white in dark mode, black otherwise.
        val color = when {
            isDarkModeEnabled() -> "#FFF"
            else -> "#000"
        }
        val webVieData =
            "<html><head><style type=\"text/css\">body{color: $color; }</style></head>" +
                    "<body>" + details.htmlContent + "</body></html>"

        binding.detailsContentWv.apply {

            settings.apply {
                // The dimension is resolved to pixels and used as the WebView's default font size.
                defaultFontSize = appCompatActivity.dimenPixelSize(R.dimen.dimen_fourteen_sp)
                builtInZoomControls = false
                loadWithOverviewMode = true
                loadsImagesAutomatically = true
                useWideViewPort = true
            }
            webChromeClient = WebChromeClient()
            // A transparent background lets the fragment's own background show behind the themed
            // text.
            setBackgroundColor(0x00000000)

            // No base URL is given, and the HTML is loaded as UTF-8 text.
            loadDataWithBaseURL(null, webVieData, "text/html; charset=UTF-8", "UTF-8", null)
        }
    }
}
