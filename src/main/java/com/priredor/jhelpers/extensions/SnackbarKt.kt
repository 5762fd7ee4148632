/*
 * Adds a visibility property that shows or dismisses the Snackbar, and a helper that limits how
 * many lines its message text can take.
 */
package com.priredor.jhelpers.extensions

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.priredor.jhelpers.R

inline var Snackbar.isVisible: Boolean
    get() = isShown
    set(value) {
        if (value) {
            show()
        } else {
            dismiss()
        }
    }

fun Snackbar.maxLines(lines: Int) = apply {
    view.findViewById<TextView>(R.id.snackbar_text).maxLines = lines
}
