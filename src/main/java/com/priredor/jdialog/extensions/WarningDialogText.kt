package com.priredor.jdialog.extensions

import com.priredor.jdialog.builders.types.TextTypeBuilder

internal class ContextJWarningDialogClosure2x3(private val closure: ContextJWarningDialogClosure2): (TextTypeBuilder) -> Unit {
    override fun invoke(builder: TextTypeBuilder) {
        builder.message { closure.message }
    }
}
