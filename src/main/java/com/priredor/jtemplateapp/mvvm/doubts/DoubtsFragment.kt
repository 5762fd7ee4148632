/*
 * Shows the list of doubts in a RecyclerView and reacts to taps. The toolbar title comes from the
 * menu item picked by the ARGS_ITEMS argument. Data flows from DoubtsViewModel.doubts through the
 * observer into displayDoubts, then setItems, then bindView for each row. Both observers are
 * attached in onActivityCreated against viewLifecycleOwner, so they stop when the view is
 * destroyed. A tap either opens a YouTube link or navigates to the article details screen.
 */
package com.priredor.jtemplateapp.mvvm.doubts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.extensions.capitalizeFirstChar
import com.priredor.jhelpers.extensions.changeColor
import com.priredor.jhelpers.extensions.fragment.appCompatActivity
import com.priredor.jhelpers.extensions.fragment.baseActivityCallbacks
import com.priredor.jhelpers.extensions.navigateWithAnimation
import com.priredor.jhelpers.recyclerview.fragment.RecyclerViewFragment
import com.priredor.jhelpers.states.JResult
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.ItemDoubtBinding
import com.priredor.jtemplateapp.extensions.openYoutube
import com.priredor.jtemplateapp.models.entities.Doubt
import com.priredor.jtemplateapp.mvvm.home.MainFragment
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import com.priredor.splittoolbar.extensions.splitToolbar

class DoubtsFragment : RecyclerViewFragment<DoubtsViewModel, Doubt, ItemDoubtBinding>() {

    /**
     * Falls back to -1 when the argument is missing or not an Int. The value is passed to
     * getMenuItem unchanged.
     */
    private val menuItemId: Int by lazy {
        when(val extra = arguments?.get(MainActivity.ARGS_ITEMS)){
            is Int -> extra
            else -> -1
        }
    }

    /**
     * The getter builds a new LinearLayoutManager on every access.
     */
    override val layoutManager: RecyclerView.LayoutManager get() = LinearLayoutManager(appCompatActivity)

    override fun bindingItemInflater(
        inflater: LayoutInflater,
        layoutBindingId: Int,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ItemDoubtBinding = ItemDoubtBinding.inflate(inflater, parent, attachToRoot)

    /**
     * Rows are matched by id alone, so two doubts with the same id count as the same item even if
     * their text differs.
     */
    override fun compare(first: Doubt, second: Doubt): Boolean = first.id == second.id

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setTitle appbar
        viewModel.getMenuItem(menuItemId).observe(viewLifecycleOwner, Observer { menuItem ->
            menuItem?.let {
                splitToolbar.titleText = menuItem.title ?: ""
            }
        })

        viewModel.doubts.observe(viewLifecycleOwner, Observer { result ->
            when(result) {
                is JResult.Success -> {
                    // A success with a null value shows an empty list. displayDoubts also turns
                    // the loading indicator off.
                    displayDoubts(result.value ?: listOf())
                }
                is JResult.Loading -> displayLoading(result.isLoading)
                is JResult.Error -> setNothingToShow(
                    true,
                    "Nada para mostrar!"
                )
            }
        })

        addItemDecoration(DividerItemDecoration(appCompatActivity, DividerItemDecoration.VERTICAL))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes any items added by super, so this screen's toolbar shows no options.
        menu.clear()
    }

    private fun displayLoading(isLoading: Boolean) {
        // Both branches pass the flag on, and the safe call makes this a no-op when there are no
        // activity callbacks.
        if (isLoading) {
            baseActivityCallbacks?.setLoading(isLoading)
        } else {
            baseActivityCallbacks?.setLoading(false)
        }
    }

    private fun displayDoubts(doubts: List<Doubt>) {
        displayLoading(false)
        setItems(doubts)
    }

    override fun bindView(item: Doubt, binding: ItemDoubtBinding) {
        // The question is lowercased before capitalizeFirstChar runs; a null question gives null
        // text.
        binding.itemDoubtQuestionTv.text = item.question?.toLowerCase()?.capitalizeFirstChar()
        binding.itemDoubtAnswerTv.text = item.answer
        binding.iconDoubtIv.changeColor(R.color.color_text_title)
    }

    override fun onItemClick(position: Int, item: Doubt) {
        // Without articleId the doubt is treated as a video link, and urlDetails is
        // force-unwrapped, so it must be non-null or the tap throws. Otherwise the article id goes
        // under MainFragment.ID_EXTRAS to detailsArticleFragment.
        if (item.articleId == null) {
            appCompatActivity.openYoutube(item.urlDetails!!)
        } else {
            findNavController().navigateWithAnimation(
                R.id.detailsArticleFragment,
                bundleOf(MainFragment.ID_EXTRAS to item.articleId)
            )
        }
    }

    override val hasOptionMenuEnabled: Boolean = false
    override val withSharedElementTransition: Boolean = false
}
