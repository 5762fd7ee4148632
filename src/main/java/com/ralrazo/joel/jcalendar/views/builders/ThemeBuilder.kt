package com.ralrazo.joel.jcalendar.views.builders

import com.ralrazo.joel.jcalendar.annotations.JCalendarBuilder
import com.ralrazo.joel.jcalendar.models.JTheme
import com.ralrazo.joel.jcalendar.viewmodels.JCalendarViewModel

/**
 * Calendar theme builder
 * [JTheme.isEnabled] must be true to load a custom theme
 * @property viewModel [JCalendarViewModel]
 * @property theme [JTheme]
 */
@JCalendarBuilder
class ThemeBuilder internal constructor(
    private val viewModel: JCalendarViewModel
) {
    internal var theme: JTheme = JTheme()

    fun theme(theme: () -> JTheme) {
        this.theme = theme()
    }

    internal fun build(): ThemeBuilder {
        // A theme whose isEnabled is false is replaced by a new JTheme(), so its other values
        // never reach the view model.
        viewModel.setTheme(if (theme.isEnabled) theme else JTheme())
        return this
    }
}
