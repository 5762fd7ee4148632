package com.priredor.jwidgets.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Sets the left drawable to the text view or text field easy.
 * @param drawableResId the drawable to be past on
 * @param color the color of the drawable (by default null, which resemblance [i.e. the actual image])
 */
@Suppress("unused")
fun TextView.setLeftDrawable(@DrawableRes drawableResId: Int, color: Int? = null) {
    // Resource id 0 clears the left drawable instead of loading one.
    val drawable: Drawable? = if (drawableResId != 0) {
        ContextCompat.getDrawable(context, drawableResId)?.apply {
            color?.let { changeColor(it) }
        }
    } else {
        null
    }
    // Keeps the current top, right and bottom drawables; only the left one changes.
    setCompoundDrawablesWithIntrinsicBounds(
        drawable, compoundDrawables[1], compoundDrawables[2],
        compoundDrawables[3]
    )
}
