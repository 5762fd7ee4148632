/*
 * A RecyclerView that pages through months. buildCalendar turns a date range into one JMonth per
 * calendar month and hands the list to an AdapterJCalendar, which holds the months and the display
 * settings that the setters here pass to it. The view also keeps a selected position, which starts
 * at today's month and changes only through setSelectedCalendarPosition. It looks up months from a
 * Calendar or a millisecond time by matching year and month only. Set orientation and maxCacheSize
 * before calling buildCalendar, because they are read only there.
 */
package com.ralrazo.joel.jcalendar.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ralrazo.joel.jcalendar.adapters.AdapterJCalendar
import com.ralrazo.joel.jcalendar.enums.EventType
import com.ralrazo.joel.jcalendar.enums.MonthTextAppearance
import com.ralrazo.joel.jcalendar.enums.ScrollMode
import com.ralrazo.joel.jcalendar.extensions.addMonths
import com.ralrazo.joel.jcalendar.extensions.getCalendarFromMillis
import com.ralrazo.joel.jcalendar.extensions.getDays
import com.ralrazo.joel.jcalendar.extensions.month
import com.ralrazo.joel.jcalendar.extensions.year
import com.ralrazo.joel.jcalendar.layoutmanager.JCalendarLayoutManager
import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.models.JMonth
import com.ralrazo.joel.jcalendar.models.JTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The month pager of [JCalendarView]: a list of the months of a date range.
 */
class JCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Changing this after buildCalendar has no effect until buildCalendar runs again, since the
     * layout manager and the adapter's horizontal flag are set up from it there.
     */
    @Orientation
    var orientation: Int = HORIZONTAL

    /** How many months a page shows. */
    var columns: Float = 1F
        set(value) {
            field = value
            // The initial 1F is stored without this setter running, so the adapter keeps its own
            // default until the property is first assigned.
            calendarAdapter.columns = value
        }

    /** Space between the days, in pixels. */
    var spacing: Float = 1F
        set(value) {
            field = value
            calendarAdapter.spacing = value
        }

    /** Keeps every month's page built, so that scrolling is smooth. */
    var maxCacheSize: Boolean = false

    private val calendarAdapter = AdapterJCalendar()

    /** The months of the range, oldest first. */
    val months: List<JMonth> get() = calendarAdapter.months

    /**
     * Index into months. After a rebuild with fewer months, or a caller's
     * setSelectedCalendarPosition, it may point outside the list; getSelectedMonth copes with
     * that.
     */
    private var selectedPosition = 0

    fun buildCalendar(startDate: Calendar, endDate: Calendar, scrollMode: ScrollMode, snapHelper: SnapHelper) {
        val months = arrayListOf<JMonth>()
        // Cloning leaves the caller's startDate unchanged, and setting day 1 makes the first
        // JMonth's date the 1st, whatever day startDate holds.
        val cursor = (startDate.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val nameFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        // Only year and month are compared, so endDate's day does not matter and its month is
        // included. A range from mid November to early February of the next year gives four
        // months, and an endDate in an earlier month than startDate gives an empty list.
        while (cursor.year < endDate.year || (cursor.year == endDate.year && cursor.month <= endDate.month)) {
            months.add(JMonth(cursor.year, cursor.month, cursor.time, cursor.getDays(), nameFormat.format(cursor.time)))
            cursor.addMonths(1)
        }
        calendarAdapter.months = months
        calendarAdapter.horizontal = orientation == HORIZONTAL
        layoutManager = JCalendarLayoutManager(this, orientation)
        adapter = calendarAdapter
        // This only enlarges the cache; when maxCacheSize is false, the RecyclerView keeps
        // whatever cache size it already had.
        if (maxCacheSize) setItemViewCacheSize(months.size)
        // Opens on today's month. When today lies outside the range, the lookup gives -1, which is
        // raised to 0, so the pager starts at the first month.
        selectedPosition = getMonthPosition(Calendar.getInstance()).coerceAtLeast(0)
        scrollToPosition(selectedPosition)
    }

    /**
     * Gives -1 when no month in the list has the same year and month.
     */
    fun getMonthPosition(calendar: Calendar): Int =
        calendarAdapter.months.indexOfFirst { it.year == calendar.year && it.month == calendar.month }

    fun setSelectedCalendarPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * A position outside the list gives a default-constructed JMonth instead of throwing.
     */
    fun getSelectedMonth(): JMonth = calendarAdapter.months.getOrNull(selectedPosition) ?: JMonth()

    /**
     * Null when the time falls outside the built range.
     */
    fun getMonth(millis: Long): JMonth? {
        val calendar = millis.getCalendarFromMillis()
        return calendarAdapter.months.firstOrNull { it.year == calendar.year && it.month == calendar.month }
    }

    fun notifyMonthChanged(month: JMonth) {
        val position = calendarAdapter.getAdapterPosition(month)
        // A month the adapter can't place gives NO_POSITION and is ignored, so nothing is redrawn.
        if (position != NO_POSITION) calendarAdapter.notifyItemChanged(position)
    }

    fun setTheme(theme: JTheme) {
        calendarAdapter.theme = theme
        // Every page is rebound, since the theme applies to all months.
        calendarAdapter.notifyDataSetChanged()
    }

    fun setDayItemClickListener(listener: (month: JMonth, day: JDay, position: Int) -> Unit) {
        calendarAdapter.dayItemClickListener = listener
    }

    /**
     * This and the setters below it only store the value in the adapter and request no refresh
     * themselves, unlike setTheme.
     */
    fun setShowOtherDays(showOtherDays: Boolean) {
        calendarAdapter.showOtherMonthDays = showOtherDays
    }

    fun setMonthTextAppearance(textAppearance: MonthTextAppearance) {
        calendarAdapter.textAppearance = textAppearance
    }

    fun setEventType(eventType: EventType) {
        calendarAdapter.eventType = eventType
    }

    fun setSelectableDaysEventsOnly(selectableDaysEventsOnly: Boolean) {
        calendarAdapter.selectableDaysEventsOnly = selectableDaysEventsOnly
    }
}
