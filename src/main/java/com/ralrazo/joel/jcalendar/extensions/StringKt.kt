/*
 * Parses "dd MMMM yyyy" strings, the format Long.getDate produces, back into millis and day of
 * month. Also trims strings to three characters.
 */
package com.ralrazo.joel.jcalendar.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun String.getTimestamp(): Long {
    val formatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    // parse throws ParseException on text that does not match, so the fallback to the current time
    // covers only a null result.
    val date = formatter.parse(this)
    return date?.time ?: System.currentTimeMillis()
}

fun String.getDateDay(): Int {
    val date = Date(this.getTimestamp())
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.DAY_OF_MONTH)
}

fun String.getThreeChars() = if (this.length >= 3) this.substring(0, 3) else this
