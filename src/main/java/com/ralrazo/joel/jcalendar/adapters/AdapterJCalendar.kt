/*
 * Pages months for the calendar view: each page gets the month name, a seven-day week header and a
 * grid adapter for its days. The internal settings are read when a page is created or bound, so
 * changes reach only pages bound afterwards. Page width comes from the parent and columns in
 * horizontal mode, and the day size is derived from that page width.
 */
package com.ralrazo.joel.jcalendar.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.joel.jcalendar.databinding.ItemRecyclerMonthBinding
import com.ralrazo.joel.jcalendar.enums.EventType
import com.ralrazo.joel.jcalendar.enums.MonthTextAppearance
import com.ralrazo.joel.jcalendar.extensions.getWeeks
import com.ralrazo.joel.jcalendar.extensions.setTextColorRes
import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.models.JMonth
import com.ralrazo.joel.jcalendar.models.JTheme
import java.util.Calendar

/**
 * The month pager of [com.ralrazo.joel.jcalendar.views.JCalendar]: one page a month, with its name,
 * the week header and its days.
 */
class AdapterJCalendar : RecyclerView.Adapter<AdapterJCalendar.ViewHolder>() {

    internal var months: List<JMonth> = emptyList()
    internal var theme = JTheme()
    internal var eventType = EventType.FULL
    internal var showOtherMonthDays = true
    internal var selectableDaysEventsOnly = false
    internal var textAppearance = MonthTextAppearance.NORMAL
    internal var columns = 1F
    internal var spacing = 1F
    internal var horizontal = true
    internal var dayItemClickListener: ((JMonth, JDay, Int) -> Unit)? = null

    /**
     * Matches by year and month only and returns -1 when that month is not in the list.
     */
    fun getAdapterPosition(month: JMonth): Int = months.indexOfFirst { it.year == month.year && it.month == month.month }

    override fun getItemCount(): Int = months.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A laid-out parent of 1080 px with columns 1.5 gives pages 720 px wide; before layout the
        // width is 0 and the inflated width is kept.
        if (horizontal && parent.width > 0) {
            binding.root.layoutParams.width = (parent.width / columns).toInt()
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(months[position])
    }

    inner class ViewHolder(private val binding: ItemRecyclerMonthBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(month: JMonth) {
            binding.monthNameTv.apply {
                text = month.name
                setTypeface(null, if (textAppearance == MonthTextAppearance.BOLD) Typeface.BOLD else Typeface.NORMAL)
                setTextColorRes(theme.monthNameTextColor)
            }
            val weekViews: List<TextView> = with(binding.layoutWeekId) {
                listOf(weekValue1, weekValue2, weekValue3, weekValue4, weekValue5, weekValue6, weekValue7)
            }
            // zip pairs the weeks with the seven header views and drops any extras on either side.
            Calendar.getInstance().getWeeks().zip(weekViews).forEach { (week, view) ->
                view.text = week.name
                view.setTextColorRes(if (week.isWeekend) theme.weekendTextColorRes else theme.weekTextColorRes)
            }
            // Uses the page width set at creation, or the screen width when the params width is
            // unset or not positive, such as match_parent's negative value.
            val width = binding.root.layoutParams?.width?.takeIf { it > 0 } ?: binding.root.resources.displayMetrics.widthPixels
            // The division is on integers before spacing is subtracted: width 1080 and spacing 1
            // give 1080 / 7 = 154, then 153.
            val daySize = (width / DAYS_IN_WEEK - spacing).toInt()
            binding.monthRv.layoutManager = GridLayoutManager(binding.root.context, DAYS_IN_WEEK)
            binding.monthRv.adapter = AdapterJCalendarMonth(
                month, theme, eventType, showOtherMonthDays, selectableDaysEventsOnly, daySize, dayItemClickListener
            )
        }
    }

    companion object {
        private const val DAYS_IN_WEEK = 7
    }
}
