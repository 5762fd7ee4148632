/*
 * Extension functions recolor a view's background drawables from color resource ids, resolved
 * through ContextCompat. getBackgroundStates casts the background to a StateListDrawable and
 * returns the child drawables of its constant state. The state setters and setStrokeColor then
 * cast the first and second children to GradientDrawable and change them directly. The color
 * property reads or writes a plain color background instead.
 */
package com.ralrazo.joel.jcalendar.extensions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ralrazo.joel.jcalendar.R

fun View.setBackgroundSelectedStateColor(colorRes: Int) {
    val backgroundStates = getBackgroundStates()
    // An empty child array makes this a no-op rather than an error.
    if (backgroundStates.isEmpty()) return
    val drawable = backgroundStates[0] as GradientDrawable
    drawable.setColor(ContextCompat.getColor(context, colorRes))
}

fun View.setBackgroundNotSelectedStateColor(colorRes: Int) {
    val backgroundStates = getBackgroundStates()
    if (backgroundStates.isEmpty()) return
    val drawable = backgroundStates[1] as GradientDrawable
    drawable.setColor(ContextCompat.getColor(context, colorRes))
}

fun View.setStrokeColor(colorRes: Int) {
    val backgroundStates = getBackgroundStates()
    if (backgroundStates.isEmpty()) return
    val context = context
    // Both states get the same stroke width, read from a dimension resource as whole pixels.
    val size = context.resources.getDimensionPixelSize(R.dimen.event_stroke_size)
    val drawable1 = backgroundStates[0] as GradientDrawable
    val drawable2 = backgroundStates[1] as GradientDrawable
    drawable1.setStroke(size, ContextCompat.getColor(context, colorRes))
    drawable2.setStroke(size, ContextCompat.getColor(context, colorRes))
}

fun View.setBackgroundShapeColor(colorRes: Int) {
    // Unlike the state setters, this expects the background itself to be a GradientDrawable.
    val backgroundDrawable = background as GradientDrawable
    backgroundDrawable.setColor(ContextCompat.getColor(context, colorRes))
}

fun View.getBackgroundStates(): Array<Drawable> {
    // A background of any other type throws ClassCastException here.
    val background = background as StateListDrawable
    val backgroundContainer = background.constantState as DrawableContainer.DrawableContainerState
    return backgroundContainer.children
}

var View.color: Int
    get() = if (background is ColorDrawable) (background as ColorDrawable).color else -1
    set(value) {
        // This installs a ColorDrawable, so the getter afterwards reads this value back.
        setBackgroundColor(value)
    }
