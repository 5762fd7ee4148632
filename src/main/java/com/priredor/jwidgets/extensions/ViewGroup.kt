package com.priredor.jwidgets.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Extension function to simplify the process of inflating
 * view into a `ViewGroup`.
 *
 * @param resourceId Id of the resource of the view.
 * @param attachToRoot Should the view be attach to the parent.
 *
 * @return Inflated view.
 */
@Suppress("unused")
fun ViewGroup.inflate(@LayoutRes resourceId: Int, attachToRoot: Boolean = false): View {
    // Passing this as root applies its layout params; with attachToRoot true the parent is
    // returned.
    val view = LayoutInflater.from(context).inflate(resourceId, this, attachToRoot)
    return view
}
