/*
 * Function object that sets a TextTypeBuilder's message from the warning config's message.
 */
package com.priredor.jdialog.extensions

import com.priredor.jdialog.builders.types.TextTypeBuilder

internal class WarningDialogText(private val warning: WarningDialogConfig): (TextTypeBuilder) -> Unit {
    override fun invoke(builder: TextTypeBuilder) {
        builder.message { warning.message }
    }
}
