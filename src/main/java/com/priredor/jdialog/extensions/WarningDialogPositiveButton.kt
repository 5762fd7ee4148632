package com.priredor.jdialog.extensions

import com.priredor.jdialog.builders.ButtonBuilder

internal class ContextJWarningDialogClosure2x4(private val closure: ContextJWarningDialogClosure2):
    (ButtonBuilder) -> Unit {
    override fun invoke(builder: ButtonBuilder) {
        builder.text { closure.positiveButtonText }
        builder.onButtonClick(closure.positiveButtonClick)
    }
}
