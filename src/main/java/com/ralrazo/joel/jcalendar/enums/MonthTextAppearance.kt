/*
 * Weight of the month title text: normal or bold.
 */
package com.ralrazo.joel.jcalendar.enums

enum class MonthTextAppearance {
    NORMAL,
    BOLD,
}
