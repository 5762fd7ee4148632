package com.ralrazo.joel.jcalendar.enums

/**
 * Option that allow to reset the month to current date
 *
 * [PERMANENT] The reset month option is permanent
 * [TIMER] The reset month option will be available only for the mentioned duration in miliseconds {@param JCalendarView.resetType}
 * [NONE] No option to reset the calendar is active
 */
enum class ResetMonthType {
    PERMANENT,
    TIMER,
    NONE
}
