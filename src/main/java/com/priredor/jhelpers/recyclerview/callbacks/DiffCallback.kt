/*
 * Wraps one equality function as a DiffUtil item callback, using it for both identity and content
 * checks, so any matching pair is treated as unchanged.
 */
package com.priredor.jhelpers.recyclerview.callbacks

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T>(private val compareItems: Function2<T, T, Boolean>) : DiffUtil.ItemCallback<T>(){
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = compareItems(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = compareItems(oldItem, newItem)
}
