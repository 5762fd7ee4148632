/*
 * Which month a grid cell's day belongs to, relative to the shown month.
 */
package com.ralrazo.joel.jcalendar.enums

enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH,
}
