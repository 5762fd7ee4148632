package com.priredor.jhelpers.callbacks

/**
 * A fragment that may handle the back press itself: true lets the activity go back as usual.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean = true
}
