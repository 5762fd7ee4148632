/*
 * Shows the questions of one menu item as a list and opens an article when one is tapped. Once the
 * menu item loads, the fragment sets the toolbar title, installs the error handler, starts the
 * network fetch and observes the local questions that the fetch fills in. An empty list keeps the
 * loading indicator on until data arrives or the fetch fails.
 */
package com.priredor.jtemplateapp.mvvm.submenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.extensions.changeColor
import com.priredor.jhelpers.extensions.fragment.appCompatActivity
import com.priredor.jhelpers.extensions.fragment.setLoading
import com.priredor.jhelpers.extensions.navigateWithAnimation
import com.priredor.jhelpers.recyclerview.fragment.RecyclerViewFragment
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.ItemSubmenuBinding
import com.priredor.jtemplateapp.models.Question
import com.priredor.jtemplateapp.mvvm.home.MainFragment
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import com.priredor.splittoolbar.extensions.splitToolbar

class SubmenuFragment : RecyclerViewFragment<SubMenuViewModel, Question, ItemSubmenuBinding>() {

    /**
     * A missing argument, or one that is not an Int, gives -1.
     */
    private val menuItemId by lazy { (arguments?.get(MainActivity.ARGS_ITEMS)) as? Int ?: -1 }

    override val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(appCompatActivity)

    override val hasOptionMenuEnabled: Boolean
        get() = false

    override val withSharedElementTransition: Boolean
        get() = false

    override fun bindingItemInflater(
        inflater: LayoutInflater,
        layoutBindingId: Int,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ItemSubmenuBinding {
        return ItemSubmenuBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * Two questions are treated as the same item when their ids match, whatever their other fields
     * hold.
     */
    override fun compare(first: Question, second: Question): Boolean {
        return first.id == second.id
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getMenuItem(menuItemId).observe(viewLifecycleOwner, {
            // A null menu item is ignored, so the title stays unset and no fetch starts.
            it ?: return@observe
            splitToolbar.titleText = it.title
            // The handler is set before getQuestionNetwork so that a failure of that fetch is
            // reported. It stops loading and shows the empty message only when the list has no
            // items yet, so cached questions stay visible.
            viewModel.onError = {
                setLoading(false)
                if (binding.recyclerView.adapter?.itemCount == 0) setNothingToShow(true, "Nada para mostrar!")
            }
            viewModel.getQuestionNetwork(it.id)
            viewModel.getQuestion(it.id).observe(viewLifecycleOwner, { questions ->
                when {
                    // A null or empty list means nothing is stored yet, so the loader stays on
                    // while the network fetch runs.
                    questions.isNullOrEmpty() -> setLoading(true)
                    else -> displayItems(questions)
                }
            })
        })

        //Decorate the items
        addItemDecoration(DividerItemDecoration(appCompatActivity, DividerItemDecoration.VERTICAL))
    }

    fun displayItems(questions: List<Question>) {
        setLoading(false)
        setItems(questions)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items the superclass added, so this screen shows no options.
        menu.clear()
    }

    override fun bindView(item: Question, binding: ItemSubmenuBinding) {
        binding.itemSubmenuTv.text = item.title
        binding.submenuIv.changeColor(R.color.color_text_title)
    }

    /**
     * Passes the question's articleId, not its own id, to the details screen.
     */
    override fun onItemClick(position: Int, item: Question) {
        findNavController().navigateWithAnimation(
            R.id.detailsArticleFragment,
            bundleOf(MainFragment.ID_EXTRAS to item.articleId)
        )
    }
}
