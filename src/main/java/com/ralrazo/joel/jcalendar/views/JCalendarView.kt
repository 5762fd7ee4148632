/*
 * Hosts a month calendar list plus a "back to today" floating button, and routes calendar events
 * between a view model and the visible month grids. The constructor reads the XML attributes into
 * a Builder. build() then applies the caller's settings, subscribes to the view model's LiveData
 * and creates the month range, so it must run before any stored events can appear. Public add,
 * remove and alarm calls only go to the view model. Each events emission clears every month's day
 * lists and refills them. Snap changes update the selected position and show or hide the button,
 * which a main-thread Handler hides after timeUntilHideFab ms in TIMER mode.
 */
package com.ralrazo.joel.jcalendar.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.joel.jcalendar.R
import com.ralrazo.joel.jcalendar.databinding.LayoutRecyclerPagerBinding
import com.ralrazo.joel.jcalendar.enums.EventType
import com.ralrazo.joel.jcalendar.enums.MonthTextAppearance
import com.ralrazo.joel.jcalendar.enums.MonthTitleType
import com.ralrazo.joel.jcalendar.enums.ResetMonthType
import com.ralrazo.joel.jcalendar.enums.ScrollMode
import com.ralrazo.joel.jcalendar.extensions.addDays
import com.ralrazo.joel.jcalendar.extensions.getDate
import com.ralrazo.joel.jcalendar.extensions.getDateDay
import com.ralrazo.joel.jcalendar.extensions.toMillis
import com.ralrazo.joel.jcalendar.listeners.SnapOnScrollListener
import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.models.JEvent
import com.ralrazo.joel.jcalendar.models.JMonth
import com.ralrazo.joel.jcalendar.models.JTheme
import com.ralrazo.joel.jcalendar.viewmodels.JCalendarViewModel
import com.ralrazo.joel.jcalendar.views.builders.Builder
import java.util.Calendar

/**
 * Registered as the snap listener, so onSnapPositionChange drives the button visibility and the
 * selected position.
 */
class JCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), SnapOnScrollListener.OnSnapPositionChangeListener {

    companion object {
        private const val DEFAULT_TIME_HIDE_FAB = 1500L
    }

    /**
     * Inflates and attaches the layout to this view on first access, which the builder initializer
     * below triggers during construction.
     */
    private val binding by lazy {
        LayoutRecyclerPagerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The initial 0 is assigned to the field directly; only later assignments reach the setter and
     * push the position into the calendar list.
     */
    private var selectedCalendarPosition = 0
        set(value) {
            field = value
            binding.jcalendar.setSelectedCalendarPosition(selectedCalendarPosition)
        }
    /**
     * Switching to PERMANENT drops any pending hide, and TIMER schedules a fresh one; the init
     * block assigns this from XML, so the setter runs during construction.
     */
    var fabResetType: ResetMonthType = ResetMonthType.PERMANENT
        set(value) {
            field = value
            when (field) {
                ResetMonthType.PERMANENT -> cancelControlsTimer()
                ResetMonthType.TIMER -> restartControlsTimer()
                else -> {}
            }
        }
    /**
     * Milliseconds; converted to Long only when the hide is posted.
     */
    var timeUntilHideFab = DEFAULT_TIME_HIDE_FAB.toInt()
    /**
     * No view model exists in the layout editor, so the public event methods below turn into
     * no-ops or defaults there.
     */
    private val viewModel = if (isInEditMode) null else JCalendarViewModel(context)
    private val controlsHandler = Handler(Looper.getMainLooper())
    /**
     * Hides through showHideFab, which in TIMER mode also reposts this runnable; the isShown check
     * makes that later run do nothing.
     */
    private val hideFabRunnable = Runnable {
        if (!isInEditMode) {
            // Try to hide the widget unless it's already hidden or hasn't been drawn yet
            val fabView = binding.resetMonthFab
            if (fabView.isShown) {
                showHideFab()
            }
        }
    }
    /**
     * The Builder receives the view model, the calendar list and this listener; build() later
     * finalises it.
     */
    private var builder = Builder(viewModel!!, binding.jcalendar, this)
    /**
     * Recomputed on every read from the current time, so it follows the clock across midnight or
     * month changes.
     */
    private val positionToday: Int
        get() = binding.jcalendar.getMonthPosition(Calendar.getInstance())
    var onAlarmUpdatedCallback: ((isUpdated: Boolean) -> Unit)? = null
    var isUserSubscribed = true
    var isCalendarInitiated = false

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.JCalendarView, defStyleAttr, 0)) {
            // Enum attributes are stored as ordinals, and the defaults pass the ordinal of the
            // fallback constant.
            builder.monthBuilder.textAppearance = MonthTextAppearance.values()[getInt(R.styleable.JCalendarView_j_monthNameTextAppearance, MonthTextAppearance.NORMAL.ordinal)]
            builder.monthBuilder.type = MonthTitleType.values()[getInt(R.styleable.JCalendarView_j_monthTitleType, MonthTitleType.TEXT.ordinal)]
            builder.eventBuilder.type = EventType.values()[getInt(R.styleable.JCalendarView_j_eventType, EventType.FULL.ordinal)]
            builder.monthBuilder.showOtherMonthDays = getBoolean(R.styleable.JCalendarView_j_showOtherMonthDays, true)
            fabResetType = ResetMonthType.values()[getInt(R.styleable.JCalendarView_j_fabResetType, fabResetType.ordinal)]
            builder.scrollMode = ScrollMode.values()[getInt(R.styleable.JCalendarView_j_scrollMode, ScrollMode.PAGED.ordinal)]
            builder.eventBuilder.selectableDaysEventsOnly = getBoolean(R.styleable.JCalendarView_j_selectableDaysEventsOnly, false)
            builder.orientation = getInt(R.styleable.JCalendarView_j_orientation, RecyclerView.HORIZONTAL)
            builder.smoothScroll = getBoolean(R.styleable.JCalendarView_j_smoothScrollReset, false)
            timeUntilHideFab = getInt(R.styleable.JCalendarView_j_timeUntilHideFab, timeUntilHideFab)
            builder.backgroundColor = getColor(R.styleable.JCalendarView_j_calendarBackgroundColor, Color.WHITE)
            // The typed array must be recycled once every attribute has been read.
            recycle()
        }

        // Returns to the month containing today, animated only when smoothScroll was enabled.
        binding.resetMonthFab.setOnClickListener {
            if (builder.smoothScroll) {
                binding.jcalendar.smoothScrollToPosition(positionToday)
            } else {
                binding.jcalendar.scrollToPosition(positionToday)
            }
        }

        // The editor preview shows this month and the next, with one sample event three days
        // ahead, without any view model.
        if (isInEditMode) {
            val fromCal = Calendar.getInstance()
            val toCal = Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
            }
            binding.jcalendar.buildCalendar(fromCal, toCal, builder.scrollMode, builder.snapHelper)
            when (fabResetType) {
                ResetMonthType.PERMANENT -> binding.resetMonthFab.show()
                ResetMonthType.TIMER -> binding.resetMonthFab.show()
                ResetMonthType.NONE -> binding.resetMonthFab.hide()
                else -> {}
            }

            Calendar.getInstance().apply {
                val event = JEvent(1, addDays(3).timeInMillis, null, null)
                notifyEvent(event)
            }
        }
    }

    /**
     * Each call adds another set of observers tied to lifecycleOwner, so they stop when that owner
     * is destroyed.
     */
    private fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        viewModel?.events?.observe(lifecycleOwner) { events ->
            notifyEvents(events)
        }

        viewModel?.theme?.observe(lifecycleOwner) { theme ->
            val calendarTheme = if (theme == null || theme.needSubscription && !isUserSubscribed) JTheme() else theme
            binding.resetMonthFab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, calendarTheme.resetFabTintColor))
            binding.jcalendar.setTheme(calendarTheme)
        }

        viewModel?.onInsertedEventsCallback = { events ->
            builder.eventBuilder.onInserted?.invoke(events)
        }

        viewModel?.onRemovedEventsCallback = { events ->
            builder.eventBuilder.onRemoved?.invoke(events)
        }

        viewModel?.onAlarmUpdatedCallback = { isUpdated ->
            onAlarmUpdatedCallback?.invoke(isUpdated)
        }
    }

    /**
     * Cancelling first keeps at most one pending hide, so the delay always counts from the latest
     * call.
     */
    private fun restartControlsTimer() {
        if (isInEditMode) return

        cancelControlsTimer()
        controlsHandler.postDelayed(hideFabRunnable, timeUntilHideFab.toLong())
    }

    private fun cancelControlsTimer() {
        if (isInEditMode) return

        controlsHandler.removeCallbacks(hideFabRunnable)
    }

    /**
     * In TIMER mode any show or hide restarts the countdown, so a shown button stays up for
     * timeUntilHideFab ms after the last snap.
     */
    private fun showHideFab(hide: Boolean = true) {
        if (isInEditMode) return

        if (fabResetType == ResetMonthType.TIMER)
            restartControlsTimer()

        if (hide)
            binding.resetMonthFab.hide()
        else binding.resetMonthFab.show()
    }

    override fun onSnapPositionChange(position: Int) {
        selectedCalendarPosition = position
        // Hide reset month button if it's disabled or the current position is today's month
        showHideFab(fabResetType == ResetMonthType.NONE || selectedCalendarPosition == positionToday)
    }

    /**
     * The caller's lambda configures the shared builder before build() and before the months are
     * created from the builder's scroll mode and snap helper. The default range is two months back
     * to three ahead of now, evaluated at call time.
     */
    fun build(lifecycleOwner: LifecycleOwner, startDate: Calendar = defaultMinDate, endDate: Calendar = defaultMaxDate, builder: (builder: Builder) -> Unit) {
        builder(this.builder)
        this.builder.build()

        setLifecycleOwner(lifecycleOwner)
        binding.jcalendar.buildCalendar(startDate, endDate, this.builder.scrollMode, this.builder.snapHelper)
        isCalendarInitiated = true
    }

    private val defaultMinDate: Calendar
        get() = Calendar.getInstance().apply {
            add(Calendar.MONTH, -2)
        }

    private val defaultMaxDate: Calendar
        get() = Calendar.getInstance().apply {
            add(Calendar.MONTH, 3)
        }

    private fun addEventToDay(month: JMonth, event: JEvent) {
        // Grids may include days from neighbouring months, so only days flagged isThisMonth are
        // matched by day number.
        val dayEvent = month.days.firstOrNull { it.isThisMonth && it.day == event.time.toMillis.getDate().getDateDay() }
        dayEvent?.events?.add(event)
    }

    private fun removeEventFromDay(month: JMonth, event: JEvent) {
        // Matches the first day with the same day number, with no isThisMonth check.
        val dayEvent = month.days.firstOrNull { it.day == event.time.toMillis.getDate().getDateDay() }
        dayEvent?.events?.remove(event)
    }

    private fun removeAllEventsFromMonth(month: JMonth) {
        month.days.forEach { dayEvent -> dayEvent.events.clear() }
    }

    val selectedMonth: JMonth get() = binding.jcalendar.getSelectedMonth()

    fun notifyEvent(event: JEvent, notifyItem: Boolean = true) {
        // A null result means the event's time lies outside the built month range, and the event
        // is only logged.
        val month = binding.jcalendar.getMonth(event.time.toMillis)

        when (month) {
            null -> Log.d("addEvent", "JMonth null")
            else -> {
                addEventToDay(month, event)
                // Redraws the selected month, not necessarily the month that received the event.
                if (notifyItem) binding.jcalendar.notifyMonthChanged(selectedMonth)
            }
        }
    }

    private fun notifyEvents(events: List<JEvent>) {
        // When showEvents is off, emissions are ignored and the day lists keep their current
        // contents.
        if (!builder.eventBuilder.showEvents) return

        // each update holds all the stored events: the days take exactly those
        binding.jcalendar.months.forEach { month -> removeAllEventsFromMonth(month) }
        // notifyItem is false so the whole batch is applied first and then redrawn once below.
        events.forEach { event -> notifyEvent(event, false) }
        binding.jcalendar.notifyMonthChanged(selectedMonth)
    }

    /**
     * Writes only reach the view model; the grids change when its events LiveData emits again.
     */
    fun addEvents(events: List<JEvent>) {
        viewModel?.insertEvents(events)
    }

    fun addEvent(event: JEvent) {
        viewModel?.insertEvent(event)
    }

    fun removeEvent(event: JEvent) {
        viewModel?.removeEvent(event)
    }

    fun removeEvent(id: Long) {
        viewModel?.removeEvent(id)
    }

    fun removeAllEvents() {
        viewModel?.removeAllEvents()
    }

    /**
     * Reports false when no view model exists, as in the layout editor.
     */
    fun hasEvents() = viewModel?.hasEvents() ?: false

    fun getEventsByDay(day: JDay): LiveData<List<JEvent>>? = viewModel?.getEventsByDay(day)

    fun setAlarm(day: JDay) {
        // The alarm flag is passed to the view model as 1 to set it and 0 to clear it.
        viewModel?.updateAlarm(day, 1)
    }

    fun removeAlarm(day: JDay) {
        viewModel?.updateAlarm(day, 0)
    }

    /**
     * Falls back to 0 events without a view model.
     */
    fun getNumberEvents() = viewModel?.getNumberEvents() ?: 0
}
