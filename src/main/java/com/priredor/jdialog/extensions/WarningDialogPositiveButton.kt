/*
 * Function object that puts the warning config's positive button text and click handler into a
 * ButtonBuilder.
 */
package com.priredor.jdialog.extensions

import com.priredor.jdialog.builders.ButtonBuilder

internal class WarningDialogPositiveButton(private val warning: WarningDialogConfig):
    (ButtonBuilder) -> Unit {
    override fun invoke(builder: ButtonBuilder) {
        builder.text { warning.positiveButtonText }
        builder.onButtonClick(warning.positiveButtonClick)
    }
}
