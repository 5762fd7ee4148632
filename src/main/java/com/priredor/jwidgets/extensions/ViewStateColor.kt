/*
 * Extension functions that recolor, restroke or reround the per-state shapes inside a view's
 * StateListDrawable background. Each call first fetches the state drawables through
 * getBackgroundStates, then edits only the entries that are GradientDrawable and skips the others
 * without error. The per-state setters pick a child by its position in the selector: 0 selected, 1
 * pressed, 2 disabled, 3 activated and 4 normal, so the background must list its states in that
 * order.
 */
package com.priredor.jwidgets.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Returns the state children of the background, or an empty array when there is no background or
 * it is not a StateListDrawable. mutate() runs first so later edits change this view's own copy
 * instead of every view that shares the same drawable resource.
 */
fun View.getBackgroundStates(): Array<Drawable> {
    val stateListDrawable = background?.mutate() as? StateListDrawable
    (stateListDrawable?.constantState as? DrawableContainer.DrawableContainerState)?.let { drawableContainerState: DrawableContainer.DrawableContainerState ->
        drawableContainerState.children?.let { return it }
    }
    return arrayOf()
}

fun View.setBackgroundSelectedStateColor(@ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    // Selected is index 0, so only a non-empty array is needed here, unlike the other per-state
    // setters.
    if (backgrounds.isEmpty()) {
        return
    }

    (backgrounds[0] as? GradientDrawable)?.setColor(color)

}

fun View.setStrokeSelected(@Px width: Int, @ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.isEmpty()) {
        return
    }

    (backgrounds[0] as? GradientDrawable)?.setStroke(width, color)
}


fun View.setBackgroundPressedStateColor(@ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    // Requires all five states, so a three-item selector leaves pressed unchanged even though
    // index 1 exists.
    if (backgrounds.size < 5) {
        return
    }

    (backgrounds[1] as? GradientDrawable)?.setColor(color)
}

fun View.setStrokePressed(@Px width: Int, @ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.size < 5) {
        return
    }

    (backgrounds[1] as? GradientDrawable)?.setStroke(width, color)
}


fun View.setBackgroundDisabledStateColor(@ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.size < 5) {
        return
    }

    (backgrounds[2] as? GradientDrawable)?.setColor(color)

}

fun View.setBackgroundActivatedStateColor(@ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.size < 5) {
        return
    }

    (backgrounds[3] as? GradientDrawable)?.setColor(color)
}

fun View.setStrokeActive(@Px width: Int, @ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.size < 5) {
        return
    }

    (backgrounds[3] as? GradientDrawable)?.setStroke(width, color)
}

fun View.setBackgroundNormalStateColor(@ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.size < 5) {
        return
    }

    (backgrounds[4] as? GradientDrawable)?.setColor(color)
}

fun View.setStrokeNormal(@Px width: Int, @ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.size < 5) {
        return
    }

    (backgrounds[4] as? GradientDrawable)?.setStroke(width, color)
}

fun View.setBackgroundStates(@ColorInt vararg colors: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.isEmpty()) {
        return
    }

    // More colors than states changes nothing. Fewer colors fill from index 0, so three colors on
    // five states set only indexes 0 to 2.
    if (backgrounds.size < colors.size) {
        return
    }

    for ((index, color) in colors.withIndex()) {
        (backgrounds[index] as? GradientDrawable)?.setColor(color)
    }
}



fun View.setStroke(@Px width: Int, @ColorInt color: Int) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.isEmpty()) {
        return
    }

    for (background in backgrounds) {
        (background as? GradientDrawable)?.setStroke(width, color)
    }
}

fun View.setCornerRadius(@Px radius: Float) {
    val backgrounds = getBackgroundStates()

    if (backgrounds.isEmpty()) {
        return
    }

    for (background in backgrounds) {
        (background as? GradientDrawable)?.cornerRadius = radius
    }
}
