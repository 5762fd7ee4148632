package com.priredor.jdialog.models

import androidx.annotation.ColorRes
import com.priredor.jdialog.R

/**
 * Colours of a dialog: header and background as colour resources, and the theme of its buttons.
 */
data class JDialogTheme(
    @ColorRes val headerColorRes: Int = R.color.jdialog_header,
    @ColorRes val backgroundColorRes: Int = R.color.jdialog_background,
    val buttonTheme: ButtonTheme = ButtonTheme()
)
