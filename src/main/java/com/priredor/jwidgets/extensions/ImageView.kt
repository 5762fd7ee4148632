package com.priredor.jwidgets.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

/**
 * Changes the color of the [Drawable]
 * @param color the color of the drawable
 * @param mode  the porterDuff mode
 * @see [Porter-Duff Mode][PorterDuff.Mode]
 */
@Suppress("unused")
fun Drawable.changeColor(color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    // Replaces any earlier filter; SRC_IN keeps the drawable's shape and fills it with color.
    this.colorFilter = PorterDuffColorFilter(color, mode)
}

/**
 * Changes the color of the [ImageView]
 * @param color the color of the imageView
 */
@Suppress("unused")
fun ImageView.changeColor(color: Int) {
    setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
}

/**
 * Sets the [ImageView] background circle color
 * @param color the image background color
 */
@Suppress("unused")
fun ImageView.setCircleColor(color: Int) {
    (gradientDrawable?.setColor(color))
}

/**
 * Sets the stroke (outline) of the [ImageView]
 * @param width the new width of the ring of the imageView
 * @param color the new color of the ring of the imageView
 */
@Suppress("unused")
fun ImageView.setImageStroke(width: Int, color: Int) {
    (gradientDrawable?.setStroke(width, color))
}

/**
 * mutate() stops the change from reaching other views that share this drawable; backgrounds that
 * are not a GradientDrawable give null, and the setters then do nothing.
 */
private val ImageView.gradientDrawable: GradientDrawable?
    get() = background?.mutate() as? GradientDrawable
