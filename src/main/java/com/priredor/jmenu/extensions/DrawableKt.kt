@file:JvmName("DrawableKt")

package com.priredor.jmenu.extensions

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * Change the color of any [Drawable]
 * Simple method used to make it easier to change the color of a drawable
 */
fun Drawable.changeColor(color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    // SRC_IN keeps the drawable's shape and replaces its colors with the given one.
    colorFilter = PorterDuffColorFilter(color, mode)
}

val Drawable.color: Int
    get() {
        // Only a ColorDrawable has a color; any other drawable reports white.
        return (this as? ColorDrawable)?.color ?: Color.WHITE
    }
