/*
 * Base fragment that shows a list of T in the shared recycler-view layout. Subclasses say how
 * items are compared, inflated and bound. onViewCreatedCallback installs the subclass's layout
 * manager and an adapter wired to compare, bindingItemInflater, bindView and onItemClick. setItems
 * hands a new list to that adapter and shows the list. setNothingToShow swaps the list for the
 * empty-state text and back.
 */
package com.priredor.jhelpers.recyclerview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.bases.fragments.BaseFragment
import com.priredor.jhelpers.databinding.FragmentRecyclerViewBinding
import com.priredor.jhelpers.extensions.init

/**
 *
 * Base fragment showing a list of [T] in a recycler view, each item bound by [B],
 * or a "nothing to show" text.
 *
 */
abstract class RecyclerViewFragment<V : AndroidViewModel, T : Any, B : ViewBinding> :
    BaseFragment<V, FragmentRecyclerViewBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecyclerViewBinding
        get() = FragmentRecyclerViewBinding::inflate

    abstract val layoutManager: RecyclerView.LayoutManager

    /** Postpones the enter transition until the list is drawn. */
    abstract val withSharedElementTransition: Boolean

    /**
     * Lazy, so the adapter is built on first use rather than during construction, with its method
     * references pointing back at this fragment.
     */
    private val adapter by lazy {
        AdapterRecyclerViewFragment(::compare, ::bindingItemInflater, ::bindView).apply {
            onItemClicked = ::onItemClick
        }
    }

    abstract fun bindingItemInflater(inflater: LayoutInflater, layoutBindingId: Int, parent: ViewGroup?, attachToRoot: Boolean): B

    abstract fun compare(first: T, second: T): Boolean

    abstract fun bindView(item: T, binding: B)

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

    fun setItems(items: List<T>) {
        // The list is shown even when items is empty; use setNothingToShow to show the text
        // instead.
        setNothingToShow(false)
        adapter.items = items
    }

    fun setNothingToShow(show: Boolean, message: String = "") {
        // The message is set even when hiding the text, so a hidden text is left with the given or
        // empty message.
        binding.nothingToShowTv.text = message
        binding.nothingToShowTv.isVisible = show
        binding.recyclerView.isVisible = !show
    }

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        binding.recyclerView.addItemDecoration(decoration)
    }
}
