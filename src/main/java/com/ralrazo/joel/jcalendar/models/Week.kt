/*
 * Holds a weekday label and whether that day falls on a weekend.
 */
package com.ralrazo.joel.jcalendar.models

data class Week(val name: String, val isWeekend: Boolean)
