package com.priredor.jhelpers.extensions

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Method to create a typeface from the text view's typeface with the given style
 *
 * @param typefaceType
 * @return typeface
 */
fun TextView.changeTypeFace(typefaceType: Int): Typeface = Typeface.create(this.typeface, typefaceType)


/**
 * Set text color from resources
 *
 * @param textColorRes
 */
fun TextView.setTextColorRes(@ColorRes textColorRes: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, textColorRes))
}

/**
 * Helper method to hide or display text view if empty.
 *
 * @param otherwise
 */
fun TextView.hideIfEmpty(otherwise: TextView.() -> Unit = {}) {
    // True means the text is non-empty and the view stays visible. Null text counts as empty.
    val shouldGone = this.text?.isNotEmpty() == true
    this.visibility = if (shouldGone) View.VISIBLE else View.GONE
    // The otherwise block runs only when the view has just been set to GONE.
    if (this.visibility != View.VISIBLE) otherwise(this)
}
