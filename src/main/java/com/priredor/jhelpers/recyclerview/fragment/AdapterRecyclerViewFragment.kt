/*
 * Adapts AdapterJRecyclerView to caller-supplied lambdas: item comparison delegates to compare,
 * and row bindings come from bindingInflater. Each bind first runs the base bind, then passes the
 * item and its binding, cast to B, to bindView.
 */
package com.priredor.jhelpers.recyclerview.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.adapters.AdapterJRecyclerView

class AdapterRecyclerViewFragment<T : Any, B : ViewBinding>(
    private val compare: ((oldItem: T, newItem: T) -> Boolean),
    private val bindingInflater: ((inflater: LayoutInflater, inflateId: Int, parent: ViewGroup?, attachToParent: Boolean) -> ViewBinding),
    private val bindView: ((item: T, binding: B) -> Unit),
) : AdapterJRecyclerView<T>() {
    override fun compareItems(first: T, second: T): Boolean = compare(first, second)

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(binding: ViewBinding, viewType: Int): JBaseViewHolder = ViewHolder(binding as B)

    /**
     * The layout id and attach flag pass straight to bindingInflater. getViewHolder later casts
     * the result to B, so the lambda must return a B.
     */
    override fun bindingItemInflater(inflater: LayoutInflater, layoutBindingId: Int, parent: ViewGroup, attachToRoot: Boolean): ViewBinding =
        bindingInflater(inflater, layoutBindingId, parent, attachToRoot)

    inner class ViewHolder(binding: B) : JBaseViewHolder(binding) {
        override fun bind(item: T) {
            super.bind(item)
            @Suppress("UNCHECKED_CAST")
            bindView(item, binding as B)
        }
    }
}
