/*
 * Lets a Fragment build JDialogs. Each function gets the fragment's Context through
 * requireContext() and calls the Context extension of the same name, passing every argument on
 * unchanged. requireContext() throws IllegalStateException when the fragment is not attached, so
 * these must be called while it is attached. Every function gets a fresh JDialogTheme() when no
 * theme is given.
 */
package com.priredor.jdialog.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.priredor.jdialog.JDialog
import com.priredor.jdialog.builders.JDialogBuilder
import com.priredor.jdialog.models.JDialogTheme

/**
 * (dev) This methods is a extension from the construction of dialog from JDialog but for classes extended of Fragments.
 *
 */

fun Fragment.jDialog(
    theme: JDialogTheme = JDialogTheme(),
    jDialogBuilder: JDialogBuilder.() -> Unit
): JDialog = requireContext().jDialog(theme = theme, jDialogBuilder = jDialogBuilder)

/**
 * The text is required. textColorRes defaults to null and is passed on as null.
 */
fun Fragment.jLoadingDialog(
    theme: JDialogTheme = JDialogTheme(),
    showIcon: Boolean = true,
    text: String,
    textColorRes: Int? = null
) = requireContext().jLoadingDialog(theme = theme, showIcon = showIcon, text = text, textColorRes = textColorRes)

/**
 * Only the positive handler is required; the negative click defaults to a no-op lambda. Each
 * handler receives the clicked View and the dialog.
 */
fun Fragment.jWarningDialog(
    theme: JDialogTheme = JDialogTheme(),
    showIcon: Boolean = true,
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonClick: (View, JDialog) -> Unit,
    negativeButtonClick: (View, JDialog) -> Unit = { _, _, -> }
) = requireContext().jWarningDialog(theme = theme, showIcon = showIcon, title = title, message = message, positiveButtonText = positiveButtonText, negativeButtonText = negativeButtonText, positiveButtonClick = positiveButtonClick, negativeButtonClick = negativeButtonClick)

/**
 * Has a single button, whose click handler defaults to a no-op lambda.
 */
fun Fragment.jErrorDialog(
    theme: JDialogTheme = JDialogTheme(),
    showIcon: Boolean = true,
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonClick: (View, JDialog) -> Unit = { _, _, -> }
) = requireContext().jErrorDialog(theme = theme, showIcon = showIcon, title = title, message = message, positiveButtonText = positiveButtonText, positiveButtonClick = positiveButtonClick)
