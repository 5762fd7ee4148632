/*
 * Extensions on Context that build a JDialog. jDialog makes a builder for this context and theme,
 * runs the caller's block on it, and then builds it. The loading, warning and error variants each
 * fill in a fixed configuration and then call jDialog.
 */
package com.priredor.jdialog.extensions

import android.content.Context
import android.view.View
import com.priredor.jdialog.JDialog
import com.priredor.jdialog.builders.JDialogBuilder
import com.priredor.jdialog.models.JDialogTheme

fun Context.jDialog(
    theme: JDialogTheme = JDialogTheme(),
    jDialogBuilder: (JDialogBuilder.() -> Unit)
): JDialog {
    val builder = JDialog.builder(this, theme = theme)
    // The block must run before build(), because every option has to be set on the builder before
    // it is turned into a dialog.
    jDialogBuilder(builder)
    return builder.build()
}

fun Context.jLoadingDialog(
    theme: JDialogTheme = JDialogTheme(),
    showIcon: Boolean = true,
    text: String,
    textColorRes: Int? = null
): JDialog {
    return jDialog(theme = theme) {
        showIconRes { showIcon }
        loadingType {
            text { text }
            // The colour is applied only when one is given; with null, textColorRes is never
            // called on the loading builder.
            if (textColorRes != null) {
                textColorRes { textColorRes }
            }
        }
    }
}

fun Context.jWarningDialog(
    theme: JDialogTheme = JDialogTheme(),
    showIcon: Boolean = true,
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonClick: (View, JDialog) -> Unit,
    negativeButtonClick: (View, JDialog) -> Unit = { _, _ -> }
): JDialog {
    // WarningDialogConfig is passed in as the builder block, so it must be a JDialogBuilder.() ->
    // Unit. It gets every argument, including the default no-op negative click.
    val dialog = jDialog(theme, WarningDialogConfig(title, showIcon, message, positiveButtonText, positiveButtonClick, negativeButtonText, negativeButtonClick))
    return dialog
}

fun Context.jErrorDialog(
    theme: JDialogTheme = JDialogTheme(),
    showIcon: Boolean = true,
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonClick: (View, JDialog) -> Unit = { _, _ -> }
): JDialog {
    return jDialog(theme = theme) {
        title { title }
        showIconRes { showIcon }
        textType {
            message { message }
        }
        positiveButton {
            text { positiveButtonText }
            // The dialog is dismissed first, so positiveButtonClick runs after dismissal and need
            // not dismiss the dialog itself.
            onButtonClick { view, dialog ->
                dialog.dismiss()
                positiveButtonClick(view, dialog)
            }
        }
    }
}
