package com.ralrazo.joel.jcalendar.enums

/**
 * Select the month title component
 *
 * [TEXT] Title type as title {@link JCalendarViewTitle}
 * [TAB] Title type as tab {@link JCalendarViewTab}
 */
enum class MonthTitleType {
    TEXT,
    TAB,
}
