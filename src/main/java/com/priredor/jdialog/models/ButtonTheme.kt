package com.priredor.jdialog.models

import androidx.annotation.ColorRes
import com.priredor.jdialog.R

/**
 * Colours of a dialog button: its text, and its background when pressed, disabled and normal.
 */
data class ButtonTheme(
    @ColorRes val textColorRes: Int = R.color.jdialog_button_text,
    @ColorRes val colorPressedRes: Int = R.color.jdialog_button_pressed,
    @ColorRes val colorDisabledRes: Int = R.color.jdialog_button_disabled,
    @ColorRes val colorNormalRes: Int = R.color.jdialog_button_normal
)
