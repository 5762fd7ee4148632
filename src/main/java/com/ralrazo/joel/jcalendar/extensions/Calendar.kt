/*
 * Calendar extensions that build a month's grid data and compare or shift dates. getWeeks and
 * getDays each work on a copy of the receiver, and both lay weeks out starting on Sunday so header
 * and cells line up. isDayBefore and the add and subtract helpers mutate the receiver in place,
 * and the helpers return it for chaining.
 */
package com.ralrazo.joel.jcalendar.extensions

import com.ralrazo.joel.jcalendar.enums.DayOwner
import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.models.Week

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val DAYS_IN_WEEK = 7

/**
 * Compares day, month and year fields only, so the time of day is ignored.
 */
internal fun Calendar.isSameDate(otherDate: Calendar): Boolean {
    return (this[Calendar.MONTH] == otherDate[Calendar.MONTH] &&
            this[Calendar.YEAR] == otherDate[Calendar.YEAR] &&
            this[Calendar.DAY_OF_MONTH] == otherDate[Calendar.DAY_OF_MONTH])
}

internal fun Calendar.isSameMonth(otherDate: Calendar): Boolean {
    return (this[Calendar.MONTH] == otherDate[Calendar.MONTH] &&
            this[Calendar.YEAR] == otherDate[Calendar.YEAR])
}

internal fun Calendar.setMidnight() {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
}

/**
 * Setting DAY_OF_WEEK from 1 to 7 moves the copy within its current week from Sunday to Saturday;
 * getActualMaximum gives 7 for the Gregorian calendar.
 */
internal fun Calendar.getWeeks(): ArrayList<Week> {
    val lengthOfWeek = (this.getActualMaximum(Calendar.DAY_OF_WEEK))

    val weeks = ArrayList<Week>(lengthOfWeek)
    val myCalendar = Calendar.getInstance()
    myCalendar.time = this.time
    val format = SimpleDateFormat("EEE", Locale.getDefault())
    for (day in 1..lengthOfWeek) {
        myCalendar.set(Calendar.DAY_OF_WEEK, day)
        val weekText = format.format(myCalendar.time)
        val shortWeekText = weekText.getThreeChars()
        val isWeekend = myCalendar.isWeekend()
        val week = Week(shortWeekText, isWeekend)
        weeks.add(week)
    }

    return weeks
}

internal fun Calendar.getDays(): ArrayList<JDay> {
    val days = ArrayList<JDay>()
    val myCalendar = Calendar.getInstance()
    myCalendar.time = this.time
    myCalendar.set(Calendar.DAY_OF_MONTH, 1)
    val lengthOfMonth = myCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    // the weeks start on Sunday, as getWeeks: the other months' days fill the first and the last week
    val daysBefore = myCalendar.dayOfWeek - Calendar.SUNDAY
    // Pads the grid to whole weeks. Example: a 30-day month starting on Wednesday gives daysBefore
    // 3, and (3 + 30) % 7 = 5, so daysAfter = 2, making 35 cells. The outer % 7 turns a full-week
    // remainder of 7 into 0.
    val daysAfter = (DAYS_IN_WEEK - (daysBefore + lengthOfMonth) % DAYS_IN_WEEK) % DAYS_IN_WEEK
    // Moves back to the first shown Sunday so each loop step is one grid cell.
    myCalendar.add(Calendar.DAY_OF_MONTH, -daysBefore)
    for (day in 1 - daysBefore..lengthOfMonth + daysAfter) {
        val dayOwner = when {
            day < 1 -> DayOwner.PREVIOUS_MONTH
            day > lengthOfMonth -> DayOwner.NEXT_MONTH
            else -> DayOwner.THIS_MONTH
        }
        // Only cells of the shown month can be marked as today, even if a padding day matches the
        // current date.
        val myDay = JDay(
                myCalendar[Calendar.DAY_OF_MONTH],
                dayOwner == DayOwner.THIS_MONTH && myCalendar.isSameDate(Calendar.getInstance()),
                myCalendar.time,
                ArrayList(), dayOwner)
        days.add(myDay)
        myCalendar.add(Calendar.DAY_OF_MONTH, 1)
    }

    return days
}

/**
 * Converting milliseconds truncates toward zero, so 36 hours gives 1, and an earlier endDate gives
 * a negative count.
 */
internal fun Calendar.daysBetween(endDate: Calendar): Int {
    val diffInMillis = endDate.timeInMillis - this.timeInMillis
    return TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS).toInt()
}

/**
 * Adds a day to the receiver itself, then reports whether that moment is still before now.
 */
internal fun Calendar.isDayBefore(): Boolean {
    val currentTime = Calendar.getInstance()
    this.add(Calendar.DAY_OF_MONTH, 1)
    return this.before(currentTime)
}

internal fun Calendar.isWeekend(): Boolean {
    return this[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY || this[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
}

internal val Calendar.dayOfWeek: Int
    get() = this[Calendar.DAY_OF_WEEK]


internal val Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)

internal val Calendar.month: Int
    get() = get(Calendar.MONTH)

internal val Calendar.year: Int
    get() = get(Calendar.YEAR)

internal val Calendar.lengthOfMonth: Int
    get() = getActualMaximum(Calendar.DAY_OF_MONTH)

/**
 * Calendar.add rolls larger fields over, so adding months or days can change the year.
 */
internal fun Calendar.addYears(yearsToAdd: Int): Calendar {
    add(Calendar.YEAR, yearsToAdd)

    return this
}

internal fun Calendar.subtractYears(yearsToSubtract: Int): Calendar {
    add(Calendar.YEAR, -yearsToSubtract)
    return this

}

internal fun Calendar.addMonths(monthsToAdd: Int): Calendar {
    add(Calendar.MONTH, monthsToAdd)
    return this
}


internal fun Calendar.subtractMonths(monthsToSubtract: Int): Calendar {
    add(Calendar.MONTH, -monthsToSubtract)
    return this

}

internal fun Calendar.addDays(daysToAdd: Int): Calendar {
    add(Calendar.DAY_OF_MONTH, daysToAdd)
    return this

}

internal fun Calendar.subtractDays(daysToSubtract: Int): Calendar {
    add(Calendar.DAY_OF_MONTH, -daysToSubtract)
    return this
}
