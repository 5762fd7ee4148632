/*
 * Shows articles in a paged grid and opens an article's details or the search screen from it. The
 * view model's articles LiveData feeds setItems, and its loading callback is assigned here once
 * the view exists. bindView fills each cell and sets transition names that the click handler
 * reuses for shared elements. The title comes from the navigation item whose id is in the fragment
 * arguments.
 */
package com.priredor.jtemplateapp.mvvm.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.databinding.FragmentRecyclerViewBinding
import com.priredor.jhelpers.extensions.context.integer
import com.priredor.jhelpers.extensions.fragment.appCompatActivity
import com.priredor.jhelpers.extensions.fragment.dimenPixelSize
import com.priredor.jhelpers.extensions.fragment.isTablet
import com.priredor.jhelpers.extensions.fragment.setBackgroundColorRes
import com.priredor.jhelpers.extensions.fragment.setLoading
import com.priredor.jhelpers.extensions.getFriendlyDate
import com.priredor.jhelpers.extensions.loadImage
import com.priredor.jhelpers.extensions.navigateWithAnimation
import com.priredor.jhelpers.extensions.navigateWithSharedElements
import com.priredor.jhelpers.recyclerview.decorators.GridItemDecoration
import com.priredor.jhelpers.recyclerview.fragment.paging.RecyclerViewPagerFragment
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.ItemArticleGridBinding
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.models.entities.NavigationItem
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import com.priredor.splittoolbar.extensions.splitToolbar
import com.priredor.splittoolbar.models.ToolbarItem

class MainFragment : RecyclerViewPagerFragment<MainViewModel, Article, ItemArticleGridBinding>() {

    /**
     * Read once on first use; falls back to -1 when there are no arguments or the stored value is
     * not an Int, for example a String.
     */
    private val menuItemId by lazy {
        arguments?.get(MainActivity.ARGS_ITEMS).takeIf {
            it is Int
        } as? Int ?: -1
    }

    override val hasOptionMenuEnabled = true

    /**
     * Being a getter, each read builds a new GridLayoutManager with the span count from the
     * articles_span_count integer resource.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(
            appCompatActivity,
            appCompatActivity.integer(R.integer.articles_span_count)
        )

    override val withSharedElementTransition = true

    override fun bindingItemInflater(
        inflater: LayoutInflater,
        layoutBindingId: Int,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemArticleGridBinding = ItemArticleGridBinding.inflate(inflater, parent, attachToRoot)

    /**
     * Two articles count as the same item when their ids match, whatever their other fields hold.
     */
    override fun compare(first: Article, second: Article): Boolean = first.id == second.id

    override fun onViewCreatedCallback(
        binding: FragmentRecyclerViewBinding,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreatedCallback(binding, savedInstanceState)
        setBackgroundColorRes(R.color.background_fragment_home)

        viewModel.apply {
            // A null item is ignored; on tablets the title goes to the title property, otherwise
            // to the split toolbar, where a null title shows as empty text.
            getMenuItem(menuItemId).observe(viewLifecycleOwner, Observer { item: NavigationItem? ->
                item?.let {
                    if (isTablet()) title = item.title else splitToolbar.titleText = item.title.orEmpty()
                }
            })

            articles.observe(viewLifecycleOwner, Observer {
                setItems(it)
            })

            onLoading = { setLoading(it) }

            onError = { }
        }

        addItemDecoration(GridItemDecoration(dimenPixelSize(R.dimen.dimen_10sdp)))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops whatever the superclass call inflated, so only the split toolbar's
        // single search item remains, with the id 1 that onOptionsItemSelected checks.
        menu.clear()
        splitToolbar.inflateOnlyRightToolbar(
            mutableListOf(
                ToolbarItem(
                    1,
                    getString(R.string.search),
                    R.drawable.ic_search,
                    null,
                    1
                )
            ),
            null, menu, this
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selection, including search, still goes through the superclass, whose result is
        // returned.
        if (item.itemId == 1) findNavController().navigateWithAnimation(R.id.searchFragment)
        return super.onOptionsItemSelected(item)
    }

    override fun bindView(item: Article?, binding: ItemArticleGridBinding) {
        // A null item binds nothing, so the cell keeps whatever it showed before.
        item?.run {
            // A null or empty logo URL gets the error placeholder at once; otherwise the image
            // loads with the regular placeholder shown meanwhile.
            if (logoUrl.isNullOrEmpty())
                binding.itemArticleGridImageIv.setImageResource(R.drawable.ic_placeholder_error)
            else binding.itemArticleGridImageIv.loadImage(
                item.logoUrl,
                R.drawable.ic_placeholder
            )

            // These names must equal those paired with the same views in the click handler, so the
            // transition can match them; an id of 7 names the image "7".
            binding.itemArticleGridImageIv.transitionName = id.toString()
            binding.itemArticleGridTitleTv.transitionName = title
            binding.itemArticleGridDateTv.transitionName = date

            binding.itemArticleGridTitleTv.text = item.title
            binding.itemArticleGridDescriptionTv.text = shortDescription
            // A null timestamp leaves the date text null.
            binding.itemArticleGridDateTv.text = dateTimestamp?.getFriendlyDate("dd/MM/yyyy")

            // The details screen gets id, title and date twice: as shared-element names and as
            // arguments under the keys below.
            binding.root.setOnClickListener {
                findNavController().navigateWithSharedElements(
                    R.id.detailsArticleFragment,
                    arrayOf(
                        binding.itemArticleGridImageIv to id.toString(),
                        binding.itemArticleGridTitleTv to title!!,
                        binding.itemArticleGridDateTv to date!!,
                    ),
                    bundleOf(
                        ID_EXTRAS to id,
                        TITLE_EXTRAS to title,
                        DATE_EXTRAS to date
                    )
                )
            }
        }
    }

    companion object {
        const val ID_EXTRAS = "ID_EXTRAS"
        const val TITLE_EXTRAS = "TITLE_EXTRAS"
        const val DATE_EXTRAS = "DATE_EXTRAS"
    }

}
