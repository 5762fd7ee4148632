package com.priredor.jhelpers.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priredor.jhelpers.extensions.view.assignViewIdIfNeeded

/**
 * Get view element from resource
 * @return view from layout resource
 * */
fun ViewGroup.inflate(resourceId: Int, attachToRoot: Boolean = false): View {
    // Passing this as root gives the inflated view this parent's layout params, even when not
    // attached.
    return LayoutInflater.from(this.context).inflate(resourceId, this, attachToRoot)
}

/**
 * Check if ViewGroup is empty
 * @return true if ViewGroup is empty
 * */
fun ViewGroup.isEmpty(): Boolean {
    return this.childCount == 0
}

/**
 * Check if ViewGroup is not empty
 * @return true if ViewGroup is not empty
 * */
fun ViewGroup.isNotEmpty(): Boolean {
    return !this.isEmpty()
}

/**
 * Returns this container, not a child. Ids are assigned to the container and each child before the
 * children are added in argument order.
 */
fun ViewGroup.subviews(vararg views: View): View {
    return this.apply {
        assignViewIdIfNeeded()
        views.forEach {
            it.assignViewIdIfNeeded()
            this.addView(it)
        }
    }
}
