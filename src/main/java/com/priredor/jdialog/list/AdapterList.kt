/*
 * One row binding is inflated per holder without attaching it. Each bind sets the row's text and a
 * fresh click listener, and the item count follows the list given at construction.
 */
package com.priredor.jdialog.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jdialog.databinding.ItemListBinding

/**
 * The rows of a list dialog: one text a row; a click reports the item and its position.
 */
class AdapterList(
    private val items: List<String>,
    private val onItemClickListener: ((String, Int) -> Unit)?
) : RecyclerView.Adapter<AdapterList.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.itemListTv.text = items[position]
        holder.binding.root.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so
            // the reported item follows the row's current place; with a null listener a click does
            // nothing.
            onItemClickListener?.invoke(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root)
}
