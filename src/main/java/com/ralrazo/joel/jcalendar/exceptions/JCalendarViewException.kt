/*
 * Runtime exception type carrying a message, used by the calendar view.
 */
package com.ralrazo.joel.jcalendar.exceptions

internal class JCalendarViewException(message: String) : RuntimeException(message)
