/*
 * Adapts AdapterJRecyclerViewPager to caller-supplied lambdas. compare goes to the base
 * constructor instead of an override, and bindingInflater builds each row binding. Each bind runs
 * the base bind, then calls bindView. bindView takes T?, since T here has no Any bound and items
 * may be null.
 */
package com.priredor.jhelpers.recyclerview.fragment.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.adapters.AdapterJRecyclerViewPager

class AdapterRecyclerViewPagerFragment<T, B : ViewBinding>(
    compare: ((oldItem: T, newItem: T) -> Boolean),
    private val bindingInflater: ((inflater: LayoutInflater, inflateId: Int, parent: ViewGroup?, attachToParent: Boolean) -> ViewBinding),
    private val bindView: ((item: T?, binding: B) -> Unit),
) : AdapterJRecyclerViewPager<T>(compare) {
    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(binding: ViewBinding, viewType: Int): JBaseViewHolder = ViewHolder(binding as B)

    /**
     * The view type fills bindingInflater's inflateId slot.
     */
    override fun bindingItemInflater(inflater: LayoutInflater, viewType: Int, parent: ViewGroup, attachToRoot: Boolean): ViewBinding =
        bindingInflater(inflater, viewType, parent, attachToRoot)

    inner class ViewHolder(binding: B) : JBaseViewHolder(binding) {
        @Suppress("UNCHECKED_CAST")
        override fun bind(item: T) {
            super.bind(item)
            bindView(item, binding as B)
        }
    }
}
