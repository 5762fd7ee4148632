package com.priredor.jdialog.extensions

import android.view.View
import com.priredor.jdialog.JDialog
import com.priredor.jdialog.builders.JDialogBuilder

/**
 * (dev) Builder action applied by the warning dialog extension: sets title, icon, text and buttons.
 */

internal class ContextJWarningDialogClosure2(
    val title: String,
    val showIcon: Boolean,
    val message: String,
    val positiveButtonText: String,
    val positiveButtonClick: (View, JDialog) -> Unit,
    val negativeButtonText: String,
    val negativeButtonClick: (View, JDialog) -> Unit
) : (JDialogBuilder) -> Unit {
    override fun invoke(jDialogBuilder: JDialogBuilder) {
        jDialogBuilder.apply {
            title{ title }
            showIconRes{ showIcon }
            textType( ContextJWarningDialogClosure2x3(this@ContextJWarningDialogClosure2) )
            positiveButton( ContextJWarningDialogClosure2x4(this@ContextJWarningDialogClosure2) )
            negativeButton( ContextJWarningDialogClosure2x5(this@ContextJWarningDialogClosure2) )
        }
    }


}
