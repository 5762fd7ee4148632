/*
 * Inflates a layout with this group as parent, so the group's layout params apply. By default the
 * view is returned without being attached.
 */
package com.priredor.jmenu.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutResource: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context)
        .inflate(layoutResource, this, attachToRoot)
