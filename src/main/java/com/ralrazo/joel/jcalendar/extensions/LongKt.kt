/*
 * Turns epoch-millisecond Longs into formatted dates and Calendars in the default time zone. It
 * also classifies a time against the current month; getDayOwnerFromMillis builds on
 * getCalendarFromMillis.
 */
package com.ralrazo.joel.jcalendar.extensions

import com.ralrazo.joel.jcalendar.enums.DayOwner

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.getDate(): String {
    val date = Date(this)
    val formatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    return formatter.format(date)
}

fun Long.getCalendarFromMillis(): Calendar {
    return Calendar.getInstance().apply {
        timeInMillis = this@getCalendarFromMillis
    }
}

fun Long.getDayOwnerFromMillis(): DayOwner {
    val calendar = Calendar.getInstance()
    val toCalendar = getCalendarFromMillis()
    // Example: now is month 0 of year Y and the target is month 11 of year Y-1. That gives -1*12 +
    // 11 - 0 = -1, so PREVIOUS_MONTH.
    val months = (toCalendar.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)) * 12 + toCalendar.get(Calendar.MONTH) - calendar.get(Calendar.MONTH)
    return when {
        months < 0 -> DayOwner.PREVIOUS_MONTH
        months > 0 -> DayOwner.NEXT_MONTH
        else -> DayOwner.THIS_MONTH
    }
}

// Values that are not 13 digits long are taken as seconds.
val Long.toMillis
    get() = when (this.toString().length) {
        // Example: 1234567890 (10 digits) becomes 1234567890000. A minus sign counts toward the
        // length.
        13 -> this
        else -> this * 1000
    }
