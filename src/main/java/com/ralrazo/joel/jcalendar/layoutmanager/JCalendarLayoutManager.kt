/*
 * Lets a JCalendar scroll to a given month by looking up that month's position in the calendar's
 * adapter, either jumping there or animating.
 */
package com.ralrazo.joel.jcalendar.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralrazo.joel.jcalendar.adapters.AdapterJCalendar
import com.ralrazo.joel.jcalendar.models.JMonth
import com.ralrazo.joel.jcalendar.views.JCalendar

class JCalendarLayoutManager(private val calendar: JCalendar, orientation: Int) :
    LinearLayoutManager(calendar.context, orientation, false) {

    /**
     * Throws if the calendar's adapter is not an AdapterJCalendar.
     */
    private fun getAdapter(): AdapterJCalendar = (calendar.adapter as AdapterJCalendar)

    fun scrollToMonth(month: JMonth) {
        val monthAdapterPosition = getAdapter().getAdapterPosition(month)
        // A position of -1 means the month is not in the adapter, so nothing scrolls.
        if (monthAdapterPosition != -1) {
            scrollToPosition(monthAdapterPosition)
        }
    }

    fun smoothScrollToMonth(month: JMonth) {
        val monthAdapterPosition = getAdapter().getAdapterPosition(month)
        if (monthAdapterPosition != -1) {
            // This goes through the RecyclerView so the move is animated.
            calendar.smoothScrollToPosition(monthAdapterPosition)
        }
    }
}
