/*
 * Extension helpers over java.util.Calendar for day arithmetic, field comparison and formatting.
 * The add, subtract and set helpers change the receiver itself and return it, so calls chain on
 * one instance; clone first to keep the original.
 */
package com.priredor.jhelpers.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Calendar.daysUntil(endCalendar: Calendar): Int {
    // Adding each zone offset turns both instants into local clock time, so daylight-saving shifts
    // don't count. The conversion truncates toward zero: 47 hours gives 1, and -23 hours gives 0.
    val millis = endCalendar.timeInMillis + endCalendar.timeZone.getOffset(endCalendar.timeInMillis) - timeInMillis - timeZone.getOffset(timeInMillis)
    return TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS).toInt()
}

/**
 * Each calendar's fields are read in its own time zone, so one instant in two zones can give
 * false.
 */
fun Calendar.isSameDayAs(otherDate: Calendar): Boolean = dayOfMonth == otherDate.dayOfMonth && month == otherDate.month && year == otherDate.year

fun Calendar.isSameMonthAs(otherDate: Calendar): Boolean = month == otherDate.month && year == otherDate.year

fun Calendar.isSameYearAs(otherDate: Calendar): Boolean = year == otherDate.year

fun Calendar.daysBetween(endDate: Calendar): Int {
    val millis = endDate.timeInMillis + endDate.timeZone.getOffset(endDate.timeInMillis) - timeInMillis - timeZone.getOffset(timeInMillis)
    return TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS).toInt()
}

/**
 * Whole seconds since the epoch, which overflow the Int past Int.MAX_VALUE seconds.
 */
val Calendar.timestamp: Int
    get() = (timeInMillis / 1000).toInt()

fun Calendar.getStringDate(datePattern: String): String = SimpleDateFormat(datePattern, Locale.getDefault()).format(time)

fun Calendar.addDays(daysToAdd: Int): Calendar {
    add(Calendar.DAY_OF_MONTH, daysToAdd)
    return this
}

fun Calendar.subtractDays(daysToSubtract: Int): Calendar {
    add(Calendar.DAY_OF_MONTH, -daysToSubtract)
    return this
}

fun Calendar.addMonths(monthsToAdd: Int): Calendar {
    add(Calendar.MONTH, monthsToAdd)
    return this
}

fun Calendar.subtractMonths(monthsToSubtract: Int): Calendar {
    add(Calendar.MONTH, -monthsToSubtract)
    return this
}

fun Calendar.addYears(yearsToAdd: Int): Calendar {
    add(Calendar.YEAR, yearsToAdd)
    return this
}

fun Calendar.subtractYears(yearsToSubtract: Int): Calendar {
    add(Calendar.YEAR, -yearsToSubtract)
    return this
}

/**
 * The hour is HOUR_OF_DAY (0-23), and the lower fields are zeroed so the result falls exactly on
 * the hour.
 */
fun Calendar.setSpecificHour(hour: Int): Calendar {
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}

fun Calendar.millisLeft(endCalendar: Calendar): Long = endCalendar.timeInMillis - this.timeInMillis

/**
 * Compares against midnight of today in the default zone, so any time today gives false.
 */
val Calendar.isBeforeToday: Boolean
    get() = before(Calendar.getInstance().setStartOfDay())

fun Calendar.setStartOfDay(): Calendar = setSpecificHour(0)

/**
 * 23:00:00.000 plus 3,599,999 ms gives 23:59:59.999.
 */
fun Calendar.setEndOfDay(): Calendar = setSpecificHour(23).apply { add(Calendar.MILLISECOND, 3_599_999) }

fun Calendar.isWeekend(): Boolean {
    return this[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY
            || this[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
}

val Calendar.dayOfWeek: Int
    get() = this[Calendar.DAY_OF_WEEK]

val Calendar.dayOfMonth: Int
    get() = this[Calendar.DAY_OF_MONTH]

/**
 * Zero-based, like Calendar.MONTH, so January is 0.
 */
val Calendar.month: Int
    get() = this[Calendar.MONTH]

val Calendar.year: Int
    get() = this[Calendar.YEAR]

val Calendar.lengthOfMonth: Int
    get() = getActualMaximum(Calendar.DAY_OF_MONTH)

val Calendar.monthName: String?
    get() = getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
