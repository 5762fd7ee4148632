package com.priredor.jdialog.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.RatingBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Null when the progress drawable is not a LayerDrawable, so the color change below then does
 * nothing.
 */
val RatingBar.stateLayerDrawable: LayerDrawable? get() {
    val drawable = this.progressDrawable
    return drawable as? LayerDrawable
}

/**
 * (dev) Use it to handle colors about Empty Star and Fill Star
 *
 * @param colorRes → the color that will apply for these two state of ratingBar
 */
fun RatingBar.changesStarColors(@ColorRes colorRes: Int) {
    // Only layers 1 and 2 get the filter; layer 0 keeps its own color.
    stateLayerDrawable?.getDrawable(1)?.setColorFilter(ContextCompat.getColor(this.context,colorRes), PorterDuff.Mode.SRC_ATOP)
    stateLayerDrawable?.getDrawable(2)?.setColorFilter(ContextCompat.getColor(this.context,colorRes), PorterDuff.Mode.SRC_ATOP)
}
