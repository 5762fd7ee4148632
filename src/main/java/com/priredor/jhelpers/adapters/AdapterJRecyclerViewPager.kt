/*
 * Paged version of the binding-based adapter: PagedListAdapter does the item diffing through a
 * DiffCallback built from the constructor's compareItems lambda, so there is no items property and
 * data comes from submitted paged lists. Rows are inflated by bindingItemInflater and wrapped by
 * getViewHolder. They are bound with a click listener that reports the position and the item to
 * onItemClicked.
 */
package com.priredor.jhelpers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.recyclerview.callbacks.DiffCallback

abstract class AdapterJRecyclerViewPager<T>(compareItems: (o: T, n: T) -> Boolean) :
    PagedListAdapter<T, AdapterJRecyclerViewPager<T>.JBaseViewHolder>(DiffCallback(compareItems)) {

    /**
     * internal, so only code in the same module can set this callback.
     */
    internal var onItemClicked: ((Int, T) -> Unit)? = null

    open inner class JBaseViewHolder(protected val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        open fun bind(item: T) {
            binding.root.setOnClickListener {
                onItemClicked?.let {
                    // The item is the one captured when bind ran, so a row bound as a placeholder
                    // passes that value until it is rebound.
                    it(bindingAdapterPosition, item)
                }
            }
        }
    }

    protected abstract fun getViewHolder(binding: ViewBinding, viewType: Int): JBaseViewHolder
    abstract fun bindingItemInflater(inflater: LayoutInflater,viewType: Int, parent: ViewGroup, attachToRoot: Boolean): ViewBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return getViewHolder(bindingItemInflater(inflater, viewType, parent, false), viewType)
    }

    override fun onBindViewHolder(holder: JBaseViewHolder, position: Int) {
        // Placeholders may be null; they are passed on unchanged
        @Suppress("UNCHECKED_CAST")
        holder.bind(getItem(position) as T)
    }
}
