/*
 * A generic RecyclerView adapter base that keeps a list of items and one selected position.
 * Subclasses supply the colours, the per-row selectable flags, an item identity check, the view
 * binding and the holder. onCreateViewHolder inflates through bindingInflater and wraps the result
 * with getViewHolder. onBindViewHolder wires a click that reports through onItemClick and then
 * moves selectedPosition, whose setter refreshes both affected rows. Every holder must implement
 * Binder<T>.
 */
package com.priredor.jmenu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.extensions.autoNotify
import kotlin.properties.Delegates

abstract class AdapterRecyclerViewMenu<T>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract var selectedColor: Int
    abstract var textSelectedColor: Int
    abstract var textNotSelectedColor: Int
    abstract var changeImageColor: Boolean
    var onItemClick: ((T, Int) -> Unit)? = null
    /**
     * Called with the new position after each real selection change; it does nothing by default.
     */
    internal var onSelectedPositionChanged: ((Int) -> Unit) = {}

    /**
     * One flag per row, read by adapter position. An empty list makes every row selectable;
     * otherwise it must be at least as long as items.
     */
    protected abstract val selectableItems: List<Boolean>
    // Refreshes both the previously and the newly selected rows
    var selectedPosition: Int = 0
        set(value) {
            // Assigning the current value does nothing. Moving from 0 to 3 refreshes row 0 before
            // the field changes, then refreshes row 3 and reports 3.
            if (field != value) {
                notifyItemChanged(field)
                field = value
                notifyItemChanged(value)
                onSelectedPositionChanged(value)
            }
        }

    /**
     * Only replacing the whole list reaches autoNotify, with compareItems as the identity test;
     * addItem and removeItem change the list in place and send their own notifications.
     */
    var items: MutableList<T> by Delegates.observable(mutableListOf()) { _, old, new ->
        autoNotify(old, new) { o, n -> compareItems(o, n) }
    }

    protected abstract fun compareItems(first: T, second: T):Boolean
    interface Binder<T> {
        fun bind(item: T)
    }

    /**
     * A null item or one already in the list is ignored. The default position of -1 appends and
     * refreshes everything; any other position must lie within 0..size.
     */
    fun addItem(item: T?, position: Int = -1) {
        item ?: return
        if (!items.contains(item)) {
            if (position > -1) {
                items.add(position, item)
                notifyItemInserted(position)
            } else {
                items.add(item)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Any out-of-range position other than -1 throws from the list access.
     */
    fun removeItem(position: Int) {
        if (position == -1) return
        if (items.contains(items[position])) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    abstract fun bindingInflater(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ViewBinding
    protected abstract fun getViewHolder(binding: ViewBinding, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        getViewHolder(bindingInflater(LayoutInflater.from(parent.context), parent, false), viewType)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isSelectable = if (selectableItems.isEmpty()) true else selectableItems[holder.adapterPosition]
        holder.itemView.setOnClickListener {
            // Clicks on a row without a position are dropped, and so are clicks on an already
            // selected selectable row. A non-selectable row fires onItemClick on every click but
            // never takes the selection.
            if (holder.adapterPosition == RecyclerView.NO_POSITION || (isSelectable && selectedPosition == holder.adapterPosition)) return@setOnClickListener
            onItemClick?.invoke(items[holder.adapterPosition], holder.adapterPosition)
            if (isSelectable) {
                selectedPosition = holder.adapterPosition
            }
        }
        // This is set before bind so that holders can read root.isSelected.
        holder.itemView.isSelected = if (isSelectable) holder.adapterPosition == selectedPosition else false
        // A holder that does not implement Binder<T> fails here with ClassCastException.
        holder as Binder<T>
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
