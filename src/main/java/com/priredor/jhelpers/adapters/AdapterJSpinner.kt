/*
 * Spinner adapter over a fixed list that binds each row through a ViewBinding of type B. getView
 * and getDropDownView recycle rows the same way: a null convert view is inflated with the
 * getBindingInflate factory and its new ViewHolder is stored in the root tag, while a recycled
 * view is rewrapped with getBindingView and its holder is read back from the tag. Only drop-down
 * rows are highlighted: the row at selectPosition gets the selectedColorRes background and every
 * other row has its background cleared.
 */
package com.priredor.jhelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.R

abstract class AdapterJSpinner<T,B: ViewBinding>(private val items: List<T>): BaseAdapter(){

    /**
     * -1 matches no row, so nothing is highlighted until a position is set; each assignment
     * refreshes every row.
     */
    var selectPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holds a color resource id, because it is passed to setBackgroundResource.
     */
    @ColorRes
    var selectedColorRes: Int = R.color.spinner_item_selected_color

    /**
     * Returns a factory, so it is called once for each new row; with attach false the parent only
     * supplies layout params.
     */
    abstract fun getBindingInflate(): (inflater: LayoutInflater, parent : ViewGroup, attach: Boolean) -> B
    abstract fun getBindingView() : (view : View) -> B
    abstract fun bindViewHolder(item: T, binding: B)

    override fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: B) {
        fun bind(item: T) {
            bindViewHolder(item, binding)
        }
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val binding : B
        when (view) {
            null -> {
                binding = getBindingInflate()(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolder(binding)
                binding.root.tag = holder
            }
            else -> {
                binding = getBindingView()(view)
                // The cast depends on the tag set when this adapter inflated the view; type
                // arguments are erased, so only the ViewHolder class is checked.
                holder = binding.root.tag as AdapterJSpinner<T, B>.ViewHolder
            }
        }

        holder.bind(items[position])
        return binding.root
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val binding : B
        when (view) {
            null -> {
                binding = getBindingInflate()(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolder(binding)
                binding.root.tag = holder
            }
            else -> {
                binding = getBindingView()(view)
                holder = binding.root.tag as AdapterJSpinner<T, B>.ViewHolder
            }
        }

        // A value of 0 removes the background, which also clears a highlight left on a recycled
        // row.
        binding.root.setBackgroundResource(if (selectPosition == position) selectedColorRes else 0)

        holder.bind(items[position])
        return binding.root
    }
}
