package com.priredor.jdialog.extensions

import com.priredor.jdialog.builders.ButtonBuilder

internal class ContextJWarningDialogClosure2x5(
    private val closure: ContextJWarningDialogClosure2): (ButtonBuilder) -> Unit {
    override fun invoke(builder: ButtonBuilder) {
        builder.text { closure.negativeButtonText }
        builder.onButtonClick(closure.negativeButtonClick)
    }
}
