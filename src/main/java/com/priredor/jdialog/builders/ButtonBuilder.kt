/*
 * Configures one existing dialog button through a small DSL and then applies the collected
 * settings to it. Each setter runs its lambda at once and keeps the result. build then shows the
 * button and applies text, background, theme colour states, text colour and the click handler.
 */
package com.priredor.jdialog.builders

import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat

import com.priredor.jdialog.JDialog
import com.priredor.jdialog.R
import com.priredor.jdialog.annotations.DslBuilder
import com.priredor.jdialog.extensions.setBackgroundStates
import com.priredor.jdialog.models.ButtonTheme

@DslBuilder
class ButtonBuilder internal constructor(
    private val button: Button,
    private val theme: ButtonTheme,
    private val dialog: JDialog
) {

    private var text: String? = null

    private var backgroundResource: Int = R.drawable.default_button_background_selector

    /**
     * Starts from the theme's text colour; textColorRes overrides it.
     */
    private var textColorRes: Int = theme.textColorRes

    /**
     * Defaults to a handler that does nothing, so a built button without onButtonClick still
     * reacts to clicks without effect.
     */
    private var onClick: ((View, JDialog) -> Unit) = { _, _ -> }

    /**
     * The lambda runs immediately, so its value is fixed when this is called, not when build runs.
     */
    fun backgroundResource(backgroundResource: () -> Int) {
        this.backgroundResource = backgroundResource()
    }

    fun text(text: () -> String) {
        this.text = text()
    }

    fun textColorRes(textColorRes: () -> Int) {
        this.textColorRes = textColorRes()
    }

    fun onButtonClick(onClick: (View, JDialog) -> Unit) {
        this.onClick = onClick
    }

    /**
     * Until this runs, the button keeps whatever visibility and text the layout gave it.
     */
    fun build() {
        button.visibility = View.VISIBLE
        button.text = this.text
        button.setBackgroundResource(this.backgroundResource)
        button.setBackgroundStates(theme.colorPressedRes, theme.colorDisabledRes, theme.colorNormalRes)
        button.setTextColor(ContextCompat.getColor(button.context, this.textColorRes))
        // The handler receives both the button and the owning dialog, so it can, for example,
        // dismiss the dialog.
        button.setOnClickListener { this.onClick(button, dialog) }
    }
}
