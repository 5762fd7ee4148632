/*
 * RecyclerView adapter that shows each toolbar item as text, an icon or its own custom view, and
 * reports clicks. Assigning toolbarItems hands the old and new lists to autoNotify, comparing
 * items by equality. Binding picks one slot per item and wires the click to
 * onRightToolbarItemClick after recording selectedPosition.
 */
package com.priredor.splittoolbar.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priredor.splittoolbar.databinding.ItemRightToolbarBinding
import com.priredor.splittoolbar.extensions.autoNotify
import com.priredor.splittoolbar.models.ToolbarItem
import kotlin.properties.Delegates

class AdapterRightToolbar : RecyclerView.Adapter<AdapterRightToolbar.ViewHolder>() {
    var onRightToolbarItemClick: ((ToolbarItem) -> Unit)? = null
    /**
     * Position of the last clicked item. It stays -1 until a click and is not reset when the list
     * changes.
     */
    var selectedPosition = -1
    var toolbarItems: List<ToolbarItem> by Delegates.observable(arrayListOf()) { property, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRightToolbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return toolbarItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(toolbarItems[position])
    }

    inner class ViewHolder(private val binding: ItemRightToolbarBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(toolbarItem: ToolbarItem) {
            with(binding) {
                // The slots never show together. Text shows when showImage is false, and the icon
                // shows only when showImage is true, an icon exists and there is no custom view.
                // The layout shows whenever neither of those does.
                itemToolbarTv.visibility = if (!toolbarItem.showImage) View.VISIBLE else View.GONE
                itemToolbarIv.visibility = if (toolbarItem.getIconRes() != null
                    && toolbarItem.itemView == null
                    && toolbarItem.showImage
                ) View.VISIBLE else View.GONE
                // For example, showImage true with an icon and no itemView gives text GONE, icon
                // VISIBLE and layout GONE.
                itemToolbarLayout.visibility = if (
                    itemToolbarIv.visibility == View.GONE
                    && itemToolbarTv.visibility == View.GONE
                ) View.VISIBLE else View.GONE
                // A recycled holder may still hold the previous item's custom view, so the layout
                // is emptied before anything is added.
                itemToolbarLayout.removeAllViews()
                if (toolbarItem.getIconRes() != null && toolbarItem.itemView == null && toolbarItem.showImage) {
                    itemToolbarIv.setImageResource(toolbarItem.getIconRes()!!)
                } else if (toolbarItem.getIconRes() == null && toolbarItem.itemView != null && toolbarItem.showImage) {
                    itemToolbarLayout.addView(toolbarItem.itemView)
                } else if (toolbarItem.getIconRes() != null && toolbarItem.itemView != null && toolbarItem.showImage) {
                    itemToolbarLayout.addView(toolbarItem.itemView)
                } else if (!toolbarItem.showImage) {
                    itemToolbarTv.text = toolbarItem.title
                } else if (toolbarItem.getIconRes() == null && toolbarItem.itemView == null && toolbarItem.showImage)
                    // Thrown only after the visibility changes above, when showImage is true but
                    // neither an icon nor an itemView is set.
                    throw RuntimeException("You must define an icon, a title or a menuItemRes layout")
                // A custom view gets the listener itself, so its taps reach the callback.
                // adapterPosition is read at click time, so it gives the item's current position.
                if (toolbarItem.itemView == null) {
                    root.setOnClickListener {
                        selectedPosition = adapterPosition
                        onRightToolbarItemClick?.invoke(toolbarItem)
                    }
                } else {
                    toolbarItem.itemView?.setOnClickListener {
                        selectedPosition = adapterPosition
                        onRightToolbarItemClick?.invoke(toolbarItem)
                    }
                }
            }
        }
    }
}
