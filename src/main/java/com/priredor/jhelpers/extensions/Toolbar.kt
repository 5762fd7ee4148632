/*
 * Tints a toolbar's Up icon with the given color, doing nothing when the toolbar or its icon is
 * null.
 */
package com.priredor.jhelpers.extensions

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import androidx.appcompat.widget.Toolbar

/**
 * Change Up arrow color in Toolbar
 * */
fun Toolbar?.changeNavigateUpColor(color: Int) {
    // BlendModeColorFilter needs API 29, so earlier devices use the PorterDuff overload.
    if (Build.VERSION.SDK_INT >= 29) {
        this?.navigationIcon?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        this?.navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
