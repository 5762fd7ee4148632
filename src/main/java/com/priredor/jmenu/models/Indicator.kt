package com.priredor.jmenu.models

import android.graphics.drawable.Drawable

/**
 * How the selected item of a menu is marked: colour, corner radius, size, or a drawable of its own.
 */
data class Indicator(
    val color: Int,
    val radius: Float,
    val size: Int,
    val drawable: Drawable?
)
