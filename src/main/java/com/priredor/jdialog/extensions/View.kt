package com.priredor.jdialog.extensions

import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Child drawables of a StateListDrawable background. Empty for any other background, or when its
 * constant state is not a DrawableContainerState.
 */
val View.backgroundStates
    get() = when (val background = this.background) {
        is StateListDrawable -> {
            (background.constantState as? DrawableContainer.DrawableContainerState)?.children ?: arrayOf()
        }
        else -> arrayOf()
    }


/**
 * (dev) Use it to handle background state of a view.
 *
 * Example usage:
 * ```
 * setBackgroundStates(R.color.my_disabled_color, R.color.my_enable_color)
 * ```
 * @param colorsRes → the color that will apply in its correspondent shape state of drawable.
 */
fun View.setBackgroundStates(@ColorRes vararg colorsRes: Int) {
    val states = this.backgroundStates
    if (states.isEmpty()) return
    // More colors than states would overrun the array, so nothing is applied. Fewer colors tint
    // only the first states.
    if (states.size < colorsRes.size) return

    var index = 0
    for (color in colorsRes) {
        // A child that is not a GradientDrawable is skipped but still uses up its color.
        val drawable = states[index] as? GradientDrawable
        drawable?.setColor(ContextCompat.getColor(this.context,color))
        index++
    }

}
