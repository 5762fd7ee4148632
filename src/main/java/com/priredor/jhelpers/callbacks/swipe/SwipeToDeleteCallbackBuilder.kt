package com.priredor.jhelpers.callbacks.swipe

import android.graphics.Color
import androidx.annotation.ColorInt
import com.priredor.jhelpers.annotations.JHelpersDslMarker

/**
 * How a row looks while it is swiped away: the colour drawn behind it.
 */
@JHelpersDslMarker
class SwipeToDeleteCallbackBuilder {

    @ColorInt
    internal val backgroundColor: Int = Color.RED
}
