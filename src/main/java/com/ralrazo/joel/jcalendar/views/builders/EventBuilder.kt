/*
 * Gathers event display options through lambda setters; build then pushes the event type and the
 * selectable-days-only flag into the calendar.
 */
package com.ralrazo.joel.jcalendar.views.builders

import com.ralrazo.joel.jcalendar.annotations.JCalendarBuilder
import com.ralrazo.joel.jcalendar.enums.EventType
import com.ralrazo.joel.jcalendar.models.JEvent
import com.ralrazo.joel.jcalendar.views.JCalendar

/**
 * Calendar event builder
 * shows or hides events, what events should be shown
 * @property calendar [JCalendar]
 */
@JCalendarBuilder
class EventBuilder internal constructor(
    private val calendar: JCalendar
) {
    internal var type = EventType.FULL
    /**
     * Only module code can change it; build forwards it to the calendar.
     */
    internal var selectableDaysEventsOnly: Boolean = false
    internal var showEvents: Boolean = true
    internal var onInserted: ((List<JEvent>) -> Unit)? = null
    internal var onRemoved: ((List<JEvent>) -> Unit)? = null

    /**
     * The lambda runs once, right away, so later changes to captured state are not seen.
     */
    fun type(type: () -> EventType) {
        this.type = type()
    }

    fun showEvents(showEvents: () -> Boolean) {
        this.showEvents = showEvents()
    }

    fun onRemoved(onRemoved: (List<JEvent>) -> Unit) {
        this.onRemoved = onRemoved
    }

    fun onInserted(onInserted: (List<JEvent>) -> Unit) {
        this.onInserted = onInserted
    }

    /**
     * Public, unlike the other builders' build, and returns itself for chaining.
     */
    fun build(): EventBuilder {
        calendar.setEventType(type)
        calendar.setSelectableDaysEventsOnly(selectableDaysEventsOnly)
        return this
    }
}
