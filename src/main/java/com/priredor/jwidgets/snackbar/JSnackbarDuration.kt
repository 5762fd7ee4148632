/*
 * Maps each duration choice to the matching Material bottom-bar length constant that is passed to
 * setDuration.
 */
package com.priredor.jwidgets.snackbar

import com.google.android.material.snackbar.BaseTransientBottomBar

enum class JSnackbarDuration(val duration: Int) {
    LONG(BaseTransientBottomBar.LENGTH_LONG),
    SHORT(BaseTransientBottomBar.LENGTH_SHORT),
    INDEFINITE(BaseTransientBottomBar.LENGTH_INDEFINITE)
}
