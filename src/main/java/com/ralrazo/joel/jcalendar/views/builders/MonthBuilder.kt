package com.ralrazo.joel.jcalendar.views.builders

import com.ralrazo.joel.jcalendar.annotations.JCalendarBuilder
import com.ralrazo.joel.jcalendar.enums.MonthTextAppearance
import com.ralrazo.joel.jcalendar.enums.MonthTitleType
import com.ralrazo.joel.jcalendar.views.JCalendar

/**
 * Calendar month builder
 * handles calendar month padding, visibility, text and design
 * @property calendar [JCalendar]
 * @property showOtherMonthDays shows before and after month days
 * @property type [MonthTitleType]
 * @property textAppearance [MonthTextAppearance]
 * @property paddingHorizontal calendar horizontal padding
 * @property paddingVertical calendar vertical padding
 */
@JCalendarBuilder
class MonthBuilder internal constructor(
    private val calendar: JCalendar
) {
    internal var showOtherMonthDays: Boolean = true
    internal var type: MonthTitleType = MonthTitleType.TEXT
    internal var textAppearance: MonthTextAppearance = MonthTextAppearance.NORMAL
    /**
     * Raw pixels, not dp, because the values go straight to setPadding.
     */
    internal var paddingHorizontal: Int = 0
    internal var paddingVertical: Int = 0

    fun showOtherMonthDays(showOtherMonthDays: () -> Boolean) {
        this.showOtherMonthDays = showOtherMonthDays()
    }

    fun textAppearance(textAppearance: () -> MonthTextAppearance) {
        this.textAppearance = textAppearance()
    }

    fun type(type: () -> MonthTitleType) {
        this.type = type()
    }

    fun paddingHorizontal(paddingHorizontal: () -> Int) {
        this.paddingHorizontal = paddingHorizontal()
    }

    fun paddingVertical(paddingVertical: () -> Int) {
        this.paddingVertical = paddingVertical()
    }

    internal fun build(): MonthBuilder {
        calendar.setShowOtherDays(showOtherMonthDays)
        calendar.setMonthTextAppearance(textAppearance)
        // The horizontal value goes to left and right and the vertical value to top and bottom.
        // For example, 16 and 8 give 16, 8, 16, 8. This replaces any padding set on the calendar
        // before.
        calendar.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        return this
    }
}
