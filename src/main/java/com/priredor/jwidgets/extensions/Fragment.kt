package com.priredor.jwidgets.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.priredor.jwidgets.snackbar.JSnackbar
import com.priredor.jwidgets.snackbar.JSnackbarBuilder
import com.priredor.jwidgets.toast.JToastBuilder
import com.priredor.jwidgets.toast.JToastType

/**
 * Displays a [JToast] using [JToastBuilder] DSL
 * @param text the message of the toast
 * @param builder the builder extension to improve the behaviour  of the [JToast]
 * @see JToast
 * @see JToastBuilder
 */
fun Fragment.jToast(
    text: String?,
    builder: JToastBuilder.() -> Unit = {}
) {
    // Does nothing while the fragment is not attached to a context.
    this.context?.jToast(text, builder)
}

/**
 * Displays a [JToast] with an default, success, error, or warning color.
 * @param text the message of the toast
 * @param type An enum value for the type of [JToast]
 * @see JToastType
 */
@Suppress("unused")
fun Fragment.showJToast(text: String?, type: JToastType = JToastType.DEFAULT) {
    // Goes through the activity, so nothing is shown when the fragment has no activity.
    this.activity?.showJToast(text, type)
}

/**
 * Displays a [JSnackbar] using [JSnackbarBuilder] DSL
 * @param view the view to find the parent of the snackbarView.
 * @param text the message of the snackbar.
 * @param builder the builder extension to improve  the behaviour of this [JSnackbar]
 * @see JSnackbar
 * @see JSnackbarBuilder
 */
fun Fragment.jSnackbar(
    view: View,
    text: String,
    builder: JSnackbarBuilder.() -> Unit = {}
): JSnackbar? {
    // Returns null when the fragment has no activity, so callers must handle a missing snackbar.
    return this.activity?.jSnackbar(view, text, builder)
}
