/*
 * Acts as a builder lambda that copies a warning dialog's title, icon flag, message and button
 * settings into a JDialogBuilder. The text and button helpers each receive the whole config to
 * read their values.
 */
package com.priredor.jdialog.extensions

import android.view.View
import com.priredor.jdialog.JDialog
import com.priredor.jdialog.builders.JDialogBuilder

/**
 * (dev) Builder action applied by the warning dialog extension: sets title, icon, text and buttons.
 */

internal class WarningDialogConfig(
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
            // Inside apply a plain this is the builder, so the qualified this hands these helpers
            // the config.
            textType( WarningDialogText(this@WarningDialogConfig) )
            positiveButton( WarningDialogPositiveButton(this@WarningDialogConfig) )
            negativeButton( WarningDialogNegativeButton(this@WarningDialogConfig) )
        }
    }


}
