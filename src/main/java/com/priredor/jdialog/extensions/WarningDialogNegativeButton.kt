/*
 * Function object that puts the warning config's negative button text and click handler into a
 * ButtonBuilder.
 */
package com.priredor.jdialog.extensions

import com.priredor.jdialog.builders.ButtonBuilder

internal class WarningDialogNegativeButton(
    private val warning: WarningDialogConfig): (ButtonBuilder) -> Unit {
    override fun invoke(builder: ButtonBuilder) {
        builder.text { warning.negativeButtonText }
        builder.onButtonClick(warning.negativeButtonClick)
    }
}
