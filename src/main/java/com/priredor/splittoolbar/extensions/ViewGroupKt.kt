/*
 * Inflates a layout using this group for layout params, unattached unless asked.
 */
package com.priredor.splittoolbar.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(resourceId: Int, attachToRoot: Boolean = false): View {
  return LayoutInflater.from(this.context).inflate(resourceId, this, attachToRoot)
}
