/*
 * Shows a focusable popup that fills its window with the given view, placed at offset 0,0 from the
 * window's top-start corner; the parent view only supplies that window.
 */
package com.priredor.jhelpers.extensions

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

fun PopupWindow.show(view: View, parent: View) {
    contentView = view
    width = ViewGroup.LayoutParams.MATCH_PARENT
    height = ViewGroup.LayoutParams.MATCH_PARENT
    isFocusable = true
    showAtLocation(parent, Gravity.START or Gravity.TOP, 0, 0)
}
