/*
 * Builds and reads StateListDrawable backgrounds keyed on the selected state, and sizes views. The
 * two-drawable setBackgroundStates adds the unselected drawable first, which is the one
 * setIndicator later recolours through backgroundStates.
 */
package com.priredor.jmenu.extensions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.LinearLayout
import com.priredor.jmenu.models.Indicator

/**
 * Yields an empty array when the background is not a StateListDrawable.
 */
val View.backgroundStates: Array<Drawable> get() =
    ((background as? StateListDrawable)?.constantState as? DrawableContainer.DrawableContainerState)?.children
        ?: emptyArray()

fun View.setIndicator(indicator: Indicator) {
    (backgroundStates[0] as? GradientDrawable)?.run {
        setColor(indicator.color)
        cornerRadius = indicator.radius
    }
}

fun View.setBackgroundStates(colorStateSelected: Int) {

    background = StateListDrawable().apply {

        // Only the selected state is added, so an unselected view shows no background.
        addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(colorStateSelected))
    }
}

fun View.setBackgroundStates(drawableNormal: GradientDrawable, drawablePressed: GradientDrawable) {
    background = StateListDrawable().apply {
        addState(intArrayOf(-android.R.attr.state_selected), drawableNormal)
        addState(intArrayOf(android.R.attr.state_selected), drawablePressed)
    }
}

fun View.setLinearLayoutParams(width: Int) {
    // Height is two thirds of width by integer division, so 300 gives 200.
    layoutParams = LinearLayout.LayoutParams(width, width * 2 / 3)
}

fun View.setHeight(originalHeight: Int) {
    // Posting waits for a layout pass so that measuredHeight is set. The height is then pinned to
    // it when it differs.
    post {
        if (originalHeight != measuredHeight) {
            layoutParams.height = measuredHeight
            requestLayout()
        }
    }
}
