package com.ralrazo.joel.jcalendar.views.builders

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ralrazo.joel.jcalendar.annotations.JCalendarBuilder
import com.ralrazo.joel.jcalendar.enums.ScrollMode
import com.ralrazo.joel.jcalendar.extensions.attachSnapHelperWithListener
import com.ralrazo.joel.jcalendar.extensions.color
import com.ralrazo.joel.jcalendar.listeners.SnapOnScrollListener
import com.ralrazo.joel.jcalendar.viewmodels.JCalendarViewModel
import com.ralrazo.joel.jcalendar.views.JCalendar

/**
 * Calendar builder
 * inner builders for month, event, day and theme
 * @property calendar [JCalendar]
 * @property viewModel [JCalendarViewModel]
 * @property onSnapPositionChangeListener [SnapOnScrollListener.OnSnapPositionChangeListener] on page snapped
 * @property orientation calendar scroll orientation ([LinearLayoutManager.HORIZONTAL] or [LinearLayoutManager.VERTICAL])
 * @property scrollMode [ScrollMode], [ScrollMode.PAGED] snaps page by page
 * @property columns how many days to show each page
 * @property spacing how much spacing days have between each other
 * @property backgroundColor calendar background color
 * @property smoothScroll whether pages should be cached to be smoothed or not
 * @property snapHelper [SnapHelper] calendar appearance and feeling: paged, expanded, etc
 * @property monthBuilder [MonthBuilder] JCalendar Month Builder
 * @property eventBuilder [EventBuilder] JCalendar Event Builder
 * @property dayBuilder [DayBuilder] JCalendar Day Builder
 * @property themeBuilder [ThemeBuilder] JCalendar Theme Builder
 */
@JCalendarBuilder
class Builder internal constructor(
    private val viewModel: JCalendarViewModel,
    private val calendar: JCalendar,
    private val onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    /**
     * Applied to the calendar only when build() runs.
     */
    @RecyclerView.Orientation
    internal var orientation = LinearLayoutManager.HORIZONTAL
    /**
     * Assigned only in build(), so reading it before build() throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var snapHelper: SnapHelper
    internal var scrollMode = ScrollMode.PAGED
    internal var columns = 1F
    internal var spacing = 1F
    internal var backgroundColor = Color.WHITE
    internal var smoothScroll: Boolean = false

    /**
     * Created up front so the month, event, day and theme blocks configure these instances, and
     * build() can apply their defaults even when a block is never called.
     */
    internal var monthBuilder = MonthBuilder(calendar)
    internal var eventBuilder = EventBuilder(calendar)
    internal var dayBuilder = DayBuilder(calendar)
    internal var themeBuilder = ThemeBuilder(viewModel)

    /**
     * Each setter runs its lambda at once and stores the result; nothing reaches the calendar
     * until build().
     */
    fun scrollMode(scrollMode: () -> ScrollMode) {
        this.scrollMode = scrollMode()
    }

    fun smoothScroll(smoothScroll: () -> Boolean) {
        this.smoothScroll = smoothScroll()
    }

    fun columns(columns: () -> Float) {
        this.columns = columns()
    }

    fun spacing(spacing: () -> Float) {
        this.spacing = spacing()
    }

    fun backgroundColor(backgroundColor: () -> Int) {
        this.backgroundColor = backgroundColor()
    }

    /**
     * Resolved against the calendar's context at call time; a later backgroundColor or
     * backgroundColorRes call overwrites it.
     */
    fun backgroundColorRes(backgroundColorRes: () -> Int) {
        this.backgroundColor = ContextCompat.getColor(calendar.context, backgroundColorRes())
    }

    fun month(builder: MonthBuilder.() -> Unit) {
        builder(this.monthBuilder)
    }

    fun event(builder: EventBuilder.() -> Unit) {
        builder(this.eventBuilder)
    }

    fun day(builder: DayBuilder.() -> Unit) {
        builder(this.dayBuilder)
    }

    /**
     * Pushes the theme to the view model right away, so it applies before build(); build() sets it
     * again.
     */
    fun theme(builder: ThemeBuilder.() -> Unit) {
        builder(themeBuilder)
        themeBuilder.build()
    }

    internal fun build(): Builder {

        calendar.orientation = orientation
        // Every mode other than PAGED gets a LinearSnapHelper, which can move past several pages
        // in one fling.
        snapHelper = if (scrollMode == ScrollMode.PAGED) PagerSnapHelper() else LinearSnapHelper()
        calendar.attachSnapHelperWithListener(
            snapHelper,
            onSnapPositionChangeListener = onSnapPositionChangeListener
        )
        calendar.maxCacheSize = smoothScroll
        calendar.columns = columns
        calendar.spacing = spacing
        (calendar.parent as? View)?.color = backgroundColor

        // Runs after the calendar's own layout settings; the theme goes last, so the view model
        // ends with the current theme.
        monthBuilder.build()
        eventBuilder.build()
        dayBuilder.build()
        themeBuilder.build()

        return this
    }
}
