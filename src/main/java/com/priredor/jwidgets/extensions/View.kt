package com.priredor.jwidgets.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Finds the suitable parent, returns null if no suitable parent is found.
 *
 * @return the suitable [ViewGroup]
 */
fun View?.findSuitableParent(): ViewGroup? {
    var view = this
    var fallback: ViewGroup? = null

    do {
        // A CoordinatorLayout wins at once, even over a closer FrameLayout.
        if (view is CoordinatorLayout) {
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            } else {
                // Later matches overwrite this, so the outermost plain FrameLayout is the
                // fallback.
                fallback = view
            }
        }
        // Walk up the hierarchy; stops once the parent is no longer a View
        view = view?.parent as? View
    } while (view != null)

    return fallback
}
