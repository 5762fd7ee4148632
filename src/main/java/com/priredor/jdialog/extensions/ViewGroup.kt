/*
 * Inflates a view binding and makes its root the only child of this view group, returning the
 * binding.
 */
package com.priredor.jdialog.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * (dev) Inflates the binding into this group, replacing any existing children.
 */
inline fun <Binding : ViewBinding> ViewGroup.getContentView(
    crossinline bindingInflater: (inflater: LayoutInflater, root: ViewGroup?, attach: Boolean) -> Binding
): Binding {
    val inflater = LayoutInflater.from(context)
    // Passing false keeps inflation from attaching the root itself, so addView below adds it once.
    val binding = bindingInflater.invoke(inflater, this, false)
    this.apply {
        removeAllViews()
        addView(binding.root)
    }
    return binding
}
