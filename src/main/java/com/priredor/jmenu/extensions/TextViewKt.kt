/*
 * Sets a TextView's text colour either from a selected and unselected pair or from a colour
 * resource id.
 */
package com.priredor.jmenu.extensions

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setTextColorStates(colors: IntArray) {
    
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(-android.R.attr.state_selected)
    )

    // Exactly two colours are required: index 0 is used when selected, index 1 otherwise.
    if (colors.size != states.size) {
        throw RuntimeException("Colors must have the same size as states: (${states.size})")
    }
    setTextColor(ColorStateList(states, colors))
}

fun TextView.setTextColorRes(textColorRes: Int) {
    // Zero stands for no resource, so the current colour is kept.
    if (textColorRes == 0) return
    setTextColor(ContextCompat.getColor(context, textColorRes))
}
