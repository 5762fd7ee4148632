package com.priredor.jhelpers.recyclerview.callbacks

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T>(private val compareItems: Function2<T, T, Boolean>) : DiffUtil.ItemCallback<T>(){
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = compareItems(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = compareItems(oldItem, newItem)
}
