package com.priredor.jhelpers.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * @returns a string containing the time left to days, hours, minutes and seconds according to the time difference (only units with values apply)
 */
val Long.timeLeft: String
    get() {
        // The receiver is in milliseconds. For example, 90061000 gives "1d 1h 1m 1s".
        val second = this / 1000 % 60
        val minute = this / (1000 * 60) % 60
        val hour = this / (1000 * 60 * 60) % 24
        val day = this / (1000 * 60 * 60 * 24)

        return when {
            // Once a larger unit is non-zero, every smaller unit is shown, even when it is zero.
            day != 0L ->
                "${day}d ${hour}h ${minute}m ${second}s"
            day == 0L && hour != 0L ->
                "${hour}h ${minute}m ${second}s"
            day == 0L && hour == 0L && minute != 0L ->
                "${minute}m ${second}s"
            else -> "${second}s"
        }

    }

/**
 * @return difference between millis from the timeStamp and present time
 */
val Long.millisLeft: Long
    get() = this.millis - Calendar.getInstance().timeInMillis

/**
 * @param multiplyMillis if the timestamp is not multiplied by 1000 and the value is in seconds this parameter should be true
 * @return a calendar instance of the timeStamp
 */
fun Long.getCalendar(multiplyMillis: Boolean = true): Calendar {
    val calendar = Calendar.getInstance()
    // When multiplyMillis is false, the value is taken as milliseconds and is not checked.
    calendar.timeInMillis = if (multiplyMillis) this.millis else this
    return calendar
}

/**
 * if the timestamp is in seconds the timestamp is multiplied by 1000
 */
val Long.millis: Long
    get() {
        // The digit count decides the unit. Only a value of exactly 13 characters is kept as
        // milliseconds; anything else is treated as seconds and multiplied by 1000.
        return if (this.toString().length != 13)
            this * (1000)
        else
            this
    }

/**
 * return a string containing a date built from a timestamp
 */
fun Long.getFriendlyDate(pattern: String = "dd/MM/yyyy"): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.millis

    val fmt = SimpleDateFormat(pattern, Locale.getDefault())
    return fmt.format(calendar.time)
}

/**
 * @return return days from millis left
 */
val Long.daysLeft: Int
    get() = TimeUnit.DAYS.convert(millisLeft, TimeUnit.MILLISECONDS).toInt()
