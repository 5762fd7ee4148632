/*
 * Base RecyclerView adapter that builds each row from a ViewBinding the subclass inflates, then
 * wraps it in a holder that the subclass creates. Assigning a new list to items calls autoNotify
 * with the old list, the new list and compareItems, so updates follow each assignment. Holders
 * bind by setting a click listener that passes the position and the item to onItemClicked.
 */
package com.priredor.jhelpers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.extensions.autoNotify
import kotlin.properties.Delegates

@Suppress("unused")
abstract class AdapterJRecyclerView<T> : RecyclerView.Adapter<AdapterJRecyclerView<T>.JBaseViewHolder>() {

    var onItemClicked: ((Int, T) -> Unit)? = null

    /**
     * The list starts empty, so getItemCount returns 0 until a list is assigned.
     */
    var items: List<T> by Delegates.observable(mutableListOf()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> compareItems(o, n) }
    }

    open inner class JBaseViewHolder(protected val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        open fun bind(item: T) {
            binding.root.setOnClickListener {
                onItemClicked?.let {
                    // The position is read when the click happens, so it reflects moves since
                    // binding, while the item is the one captured at bind time.
                    it(bindingAdapterPosition, item)
                }
            }
        }
    }

    protected abstract fun compareItems(first: T, second: T): Boolean
    /**
     * onCreateViewHolder passes its viewType here as layoutBindingId.
     */
    abstract fun bindingItemInflater(inflater: LayoutInflater,layoutBindingId: Int, parent: ViewGroup, attachToRoot: Boolean): ViewBinding
    protected abstract fun getViewHolder(binding: ViewBinding, viewType: Int): JBaseViewHolder

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return getViewHolder(
            binding = bindingItemInflater(inflater,viewType, parent, false),
            viewType = viewType
        )
    }

    override fun onBindViewHolder(holder: JBaseViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
