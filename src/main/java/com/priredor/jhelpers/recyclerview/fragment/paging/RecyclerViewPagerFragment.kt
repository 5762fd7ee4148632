/*
 * Base fragment that shows paged data of T in the shared recycler-view layout. Subclasses say how
 * items are compared, inflated and bound, and bind placeholders too. onViewCreatedCallback
 * installs the subclass's layout manager and an adapter wired to those methods and to onItemClick.
 * setItems hands each new PagedList to the adapter. This class has no empty-state toggle.
 */
package com.priredor.jhelpers.recyclerview.fragment.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.AndroidViewModel
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.bases.fragments.BaseFragment
import com.priredor.jhelpers.databinding.FragmentRecyclerViewBinding
import com.priredor.jhelpers.extensions.init

/**
 *
 * Base fragment showing the pages of [T] in a recycler view, each item bound by [B].
 *
 */
abstract class RecyclerViewPagerFragment<V : AndroidViewModel, T : Any, B : ViewBinding> :
    BaseFragment<V, FragmentRecyclerViewBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecyclerViewBinding
        get() = FragmentRecyclerViewBinding::inflate

    abstract val layoutManager: RecyclerView.LayoutManager

    /** Postpones the enter transition until the list is drawn. */
    abstract val withSharedElementTransition: Boolean

    /**
     * Lazy, so the adapter is built on first use rather than during construction, with references
     * back to this fragment's methods.
     */
    private val adapter by lazy {
        AdapterRecyclerViewPagerFragment<T, B>(
            ::compare,
            { inflater, id, parent, attach -> bindingItemInflater(inflater, id, parent!!, attach) },
            ::bindView
        ).apply { onItemClicked = ::onItemClick }
    }

    abstract fun bindingItemInflater(inflater: LayoutInflater, layoutBindingId: Int, parent: ViewGroup, attachToRoot: Boolean): B

    abstract fun compare(first: T, second: T): Boolean

    /** Binds an item, or a placeholder ([item] null) of a page not loaded yet. */
    abstract fun bindView(item: T?, binding: B)

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onItemClick(position: Int, item: T) {}

    override fun onViewCreatedCallback(binding: FragmentRecyclerViewBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.init(layoutManager, adapter)
        if (withSharedElementTransition) {
            postponeEnterTransition()
            // The enter transition waits until just before the recycler's first draw, once its
            // items are laid out.
            binding.recyclerView.doOnPreDraw { startPostponedEnterTransition() }
        }
    }

    /**
     * Passes the PagedList, null included, straight to the adapter's submitList; the empty-state
     * text is left as it is.
     */
    fun setItems(items: PagedList<T>?) = adapter.submitList(items)

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        binding.recyclerView.addItemDecoration(decoration)
    }
}
