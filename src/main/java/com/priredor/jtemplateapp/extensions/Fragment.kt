/*
 * Fragment helpers that show error, warning and loading dialogs built with one shared
 * JDialogTheme. The loading helper keeps at most one dialog in a top-level variable that all
 * fragments share.
 */
package com.priredor.jtemplateapp.extensions

import androidx.fragment.app.Fragment

import com.priredor.jdialog.JDialog
import com.priredor.jdialog.extensions.jErrorDialog
import com.priredor.jdialog.extensions.jLoadingDialog
import com.priredor.jdialog.extensions.jWarningDialog
import com.priredor.jdialog.models.JDialogTheme

import com.priredor.jtemplateapp.R

private val theme = JDialogTheme()

/**
 * A null message is shown as an empty string. After the optional callback runs, the dialog is
 * dismissed.
 */
fun Fragment.showErrorDialog(message:String?, positiveButtonClick:((dialog: JDialog) -> Unit)? = null) {
    jErrorDialog(
        theme,
        false,
        getString(R.string.dialog_title),
        message ?: "",
        getString(R.string.dialog_ok),
        { _, dialog ->
            positiveButtonClick?.invoke(dialog)
            dialog.dismiss()
        }
    ).show()
}

/**
 * The positive button does not dismiss the dialog, so positiveButtonClick must close it. The
 * negative button runs its optional callback and then dismisses.
 */
fun Fragment.showWarningDialog(
    message: String,
    positiveButtonText: String,
    positiveButtonClick: ((dialog: JDialog) -> Unit),
    negativeButtonClick:((dialog: JDialog) -> Unit)? = null
) {
    jWarningDialog(
        theme,
        false,
        getString(R.string.dialog_attention),
        message,
        positiveButtonText,
        getString(R.string.dialog_button_no),
        { _, dialog ->
            positiveButtonClick(dialog)
        },
        { _, dialog ->
            negativeButtonClick?.invoke(dialog)
            dialog.dismiss()
        }
    ).show()
}

/**
 * Shared by every fragment, so a second fragment's showLoadingDialog(true) reuses the first one's
 * dialog.
 */
private var loadingDialog: JDialog? = null

fun Fragment.showLoadingDialog(isLoading: Boolean) {
    val dialog = loadingDialog ?: jLoadingDialog(theme, false, "Loading...").also { loadingDialog = it }
    // Hiding also clears the reference, so the next show builds a new dialog. Calling with false
    // when none exists still builds one and then dismisses it.
    if(isLoading) dialog.show() else { dialog.dismiss(); loadingDialog = null }
}
