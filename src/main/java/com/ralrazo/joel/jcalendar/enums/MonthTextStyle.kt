package com.ralrazo.joel.jcalendar.enums

/**
 * Type of month change indicator on [JCalendarView]
 *
 * [TAB] Display month change in a tab
 * [TEXT] Display month name
 */
enum class MonthTextStyle {
    TAB,
    TEXT
}
