/*
 * Keeps an optional day-click callback and, on build, hooks a calendar listener that passes only
 * the clicked JDay to it.
 */
package com.ralrazo.joel.jcalendar.views.builders

import com.ralrazo.joel.jcalendar.annotations.JCalendarBuilder
import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.views.JCalendar

/**
 * Calendar day builder
 * @property calendar [JCalendar]
 */
@JCalendarBuilder
class DayBuilder internal constructor(
    private val calendar: JCalendar
) {
    private var onClick: ((JDay) -> Unit)? = null

    fun onClick(onClick: (JDay) -> Unit) {
        this.onClick = onClick
    }

    internal fun build(): DayBuilder {
        // Registered even with no callback set; clicks then do nothing.
        calendar.setDayItemClickListener { _, day, _ ->
            onClick?.invoke(day)
        }
        return this
    }
}
