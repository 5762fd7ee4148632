/*
 * Positions for a JToast. Each wraps the Gravity constant passed to Toast.setGravity, and LEFT
 * uses START, which follows the layout direction.
 */
package com.priredor.jwidgets.toast

import android.view.Gravity

enum class JToastGravity(
    val gravity: Int
) {
    BOTTOM(
        gravity = Gravity.BOTTOM
    ),
    CENTER(
        gravity = Gravity.CENTER
    ),
    CENTER_HORIZONTAL(
        gravity = Gravity.CENTER_HORIZONTAL
    ),
    CENTER_VERTICAL(
        gravity = Gravity.CENTER_VERTICAL
    ),
    TOP(
        gravity = Gravity.TOP
    ),
    LEFT(
        gravity = Gravity.START
    ),
    RIGHT(
        gravity = Gravity.RIGHT
    )
}
