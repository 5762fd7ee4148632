/*
 * Robolectric tests that build a JCalendarView inside a live activity and check what it shows and
 * stores: month pages, day grids, events, themes, alarms, notifications and a few extension
 * functions. Each calendar sits in a fixed 700 by 1200 root and is measured and laid out by hand.
 * The pager and grid RecyclerViews only create view holders for positions that have been laid out,
 * and monthPage and cell then fetch those holders by adapter position. Database and LiveData
 * results arrive later, so tests poll them with await, which drains the main looper between tries.
 * The database singleton is destroyed before each test, so each test opens its own instance.
 */
package com.ralrazo.joel.jcalendar

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.joel.jcalendar.databases.JCalendarDatabase
import com.ralrazo.joel.jcalendar.enums.EventType
import com.ralrazo.joel.jcalendar.enums.ResetMonthType
import com.ralrazo.joel.jcalendar.enums.ScrollMode
import com.ralrazo.joel.jcalendar.extensions.cancelNotification
import com.ralrazo.joel.jcalendar.extensions.notifyEvent
import com.ralrazo.joel.jcalendar.extensions.setReminder
import com.ralrazo.joel.jcalendar.helpers.JCalendarViewHelper
import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.models.JEvent
import com.ralrazo.joel.jcalendar.models.JTheme
import com.ralrazo.joel.jcalendar.views.JCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.ralrazo.joel.jcalendar.enums.DayOwner
import com.ralrazo.joel.jcalendar.extensions.getColorStates
import com.ralrazo.joel.jcalendar.extensions.getDayOwnerFromMillis
import com.ralrazo.joel.jcalendar.models.JEventColor
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/**
 * Target class for the reminders and notifications in these tests. It ignores every broadcast,
 * because the tests check only the scheduled alarms and posted notifications, never their
 * delivery.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}

/**
 * JUnit builds a new instance for each test, so the activity, root and today fields below are
 * fresh in every test.
 */
@RunWith(RobolectricTestRunner::class)
class JCalendarTest {

    /**
     * setup() drives the activity through create, start and resume, so views can be attached and
     * measured.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * Read once per test. dayMillis clones it before changing the day, so it keeps the current
     * date and time.
     */
    private val today = Calendar.getInstance()

    /**
     * Runs the tasks queued on Robolectric's main looper, which otherwise wait. Posted UI work and
     * main-thread LiveData deliveries only happen when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls value until it gives non-null, idling the looper before each try and sleeping 10 ms
     * after each miss. That makes 300 tries, about 3 s plus idling, before it fails. Callers turn
     * a condition into null with takeIf: await { x.takeIf { it.size == 2 } } returns the list once
     * it holds two items.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(300) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Attaches an empty observer that is never removed. This keeps the LiveData active for the
     * rest of the test, so sources that only publish while observed still update value, which the
     * test then reads directly.
     */
    private fun <T> LiveData<T>.observed() = apply { observeForever { } }

    /**
     * Millis for the given day of the current month, at the present time of day. For example, if
     * today is the 20th at 14:05, dayMillis(10) is the 10th at 14:05. A day past the month's end
     * rolls into the next month, because Calendar is lenient by default.
     */
    private fun dayMillis(day: Int) = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.timeInMillis

    /**
     * Builds a calendar with the given builder settings, then measures and lays out the root by
     * hand and idles. This way the pager has bound its month pages before the caller looks for
     * them.
     */
    private fun calendarView(build: com.ralrazo.joel.jcalendar.views.builders.Builder.() -> Unit = {}): JCalendarView {
        val view = JCalendarView(activity)
        root.addView(view, FrameLayout.LayoutParams(700, 1200))
        // build hands its builder to this lambda, which applies the caller's settings to it.
        view.build(activity) { it.apply(build) }
        root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 700, 1200)
        idle()
        return view
    }

    /**
     * Lays the pager out again and returns the month page at the given position. The default 2 is
     * the page that holds today's month, as the first test checks. The !! fails the test if that
     * position has no view holder.
     */
    private fun JCalendarView.monthPage(position: Int = 2): View {
        val pager = findViewById<RecyclerView>(R.id.jcalendar)
        pager.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        pager.layout(0, 0, 700, 1200)
        return pager.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The cell at [position] of the month's grid, its week's other months' days included. */
    private fun View.cell(position: Int): View {
        // The height is measured UNSPECIFIED so the grid takes its full height and every cell gets
        // a view holder. With a bounded height, lower weeks could stay unbound, and the lookup
        // would return null.
        val days = findViewById<RecyclerView>(R.id.month_rv)
        days.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        days.layout(0, 0, 700, days.measuredHeight)
        return days.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Only days flagged isThisMonth count, so a neighbouring month's 30th or 1st shown in the grid
     * is never picked. first throws if the month has no such day.
     */
    private fun JCalendarView.day(day: Int) = selectedMonth.days.first { it.isThisMonth && it.day == day }

    /**
     * Relies on the grid's adapter positions following the order of selectedMonth.days, so a day's
     * index in that list is its cell position.
     */
    private fun JCalendarView.dayCell(day: Int): View = monthPage().cell(selectedMonth.days.indexOf(day(day)))

    /**
     * Drops the database singleton before each test, so the next getInstance opens a new instance
     * instead of reusing an earlier one.
     */
    @Before
    fun freshDatabase() = JCalendarDatabase.destroyInstance()

    @Test
    fun calendarShowsTheMonthsOfItsRangeWithTheSelectedMonth() {
        // PAGED mode with the default range. The adapter must hold six months, with today's month
        // at position 2. Its name, in the default locale's "MMMM yyyy" form, must appear both in
        // selectedMonth and on the page header.
        val view = calendarView { scrollMode { ScrollMode.PAGED } }
        val pager = view.findViewById<RecyclerView>(R.id.jcalendar)
        assertEquals(6, pager.adapter!!.itemCount)
        val name = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(today.time)
        assertEquals(name, view.selectedMonth.name)
        assertEquals(name, view.monthPage().findViewById<TextView>(R.id.month_name_tv).text.toString())
        assertTrue(view.monthPage().findViewById<TextView>(R.id.week_value1).text.isNotEmpty())

        // With no reset type, snapping to position 2 must leave the reset button hidden. INVISIBLE
        // is folded into GONE, so either way of hiding passes.
        view.fabResetType = ResetMonthType.NONE
        view.onSnapPositionChange(2)
        assertEquals(View.GONE, view.findViewById<View>(R.id.reset_month_fab).visibility.let { if (it == View.INVISIBLE) View.GONE else it })
    }

    @Test
    fun daysStandUnderTheirWeekdaysWithTheOtherMonthsDaysShownOrBlank() {
        // December 2026 starts on a Tuesday and ends on a Thursday
        val december = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 1) }
        // The calendar is built twice, once with neighbouring months' days shown and once without,
        // each time in a cleared root.
        for (showOtherMonthDays in listOf(true, false)) {
            root.removeAllViews()
            val view = JCalendarView(activity)
            root.addView(view, FrameLayout.LayoutParams(700, 1200))
            // Start and end are the same month, so the pager holds one page, at position 0.
            view.build(activity, december, december.clone() as Calendar) { it.month { showOtherMonthDays { showOtherMonthDays } } }
            val page = view.monthPage(0)
            fun text(position: Int) = page.cell(position).findViewById<TextView>(R.id.day_name_tv).text.toString()
            // The 1st sits at position 2, under the third header, week_value3. That header must
            // show the 1st's weekday cut to three letters.
            assertEquals("1", text(2))
            assertEquals(SimpleDateFormat("EEE", Locale.getDefault()).format(december.time).take(3), page.findViewById<TextView>(R.id.week_value3).text.toString())
            // 31 days starting at position 2 end at position 32. Filling out the fifth week takes
            // 35 cells, so positions 33 and 34 hold the next month's 1st and 2nd, and positions 0
            // and 1 hold the previous month's 29th and 30th.
            assertEquals("31", text(32))
            assertEquals(35, page.findViewById<RecyclerView>(R.id.month_rv).adapter!!.itemCount)
            // Hidden neighbouring days still occupy their cells, only with empty text, so the
            // count stays 35 either way.
            assertEquals(if (showOtherMonthDays) listOf("29", "30", "1", "2") else listOf("", "", "", ""), listOf(0, 1, 33, 34).map { text(it) })
        }
    }

    @Test
    fun backgroundColourReachesTheCalendar() {
        // The colour is expected on the pager's parent, as a ColorDrawable, not on the pager
        // itself.
        val view = calendarView { backgroundColor { Color.BLUE } }
        val pager = view.findViewById<View>(R.id.jcalendar)
        assertEquals(Color.BLUE, ((pager.parent as View).background as ColorDrawable).color)
    }

    @Test
    fun dayCellsMarkTodayAndReportClicks() {
        var clicked: JDay? = null
        val view = calendarView { day { onClick { clicked = it } } }
        val todayCell = view.dayCell(today.get(Calendar.DAY_OF_MONTH))
        assertEquals(today.get(Calendar.DAY_OF_MONTH).toString(), todayCell.findViewById<TextView>(R.id.day_name_tv).text.toString())

        // Clicking today's cell must send the click callback a JDay for today with isToday set.
        todayCell.performClick()
        assertEquals(today.get(Calendar.DAY_OF_MONTH), clicked!!.day)
        assertTrue(clicked!!.isToday)
    }

    @Test
    fun eventsAreStoredAndShownOnTheirDays() {
        // With the BELOW type, each event on a day must add one child to the cell's day_event_ll,
        // which the child counts below check.
        val view = calendarView { event { type { EventType.BELOW } } }
        // The first JEvent argument is the eventId that later removals and the final eventId check
        // use.
        view.addEvents(listOf(JEvent(1, dayMillis(10), "Aula", null), JEvent(2, dayMillis(10), "Teste", null)))
        val events = JCalendarDatabase.getInstance(activity).eventsDao().getAllEvents().observed()
        // Storage happens later: first wait for the database to hold both events, then for the
        // view's 10th to receive them.
        assertEquals(2, await { events.value?.takeIf { it.size == 2 } }.size)
        val onDay = await { view.day(10).events.takeIf { it.size >= 2 } }
        assertEquals(listOf("Aula", "Teste"), onDay.map { it.title })
        assertTrue(view.hasEvents())
        assertEquals(2, view.getNumberEvents())
        assertEquals(2, view.dayCell(10).findViewById<LinearLayout>(R.id.day_event_ll).childCount)

        // each update leaves the days with exactly the stored events
        view.addEvent(JEvent(4, dayMillis(11), "Prova", null))
        await { view.day(11).events.takeIf { it.isNotEmpty() } }
        // After another day's event arrives, the 10th must still hold exactly its two events, not
        // duplicates.
        assertEquals(listOf("Aula", "Teste"), view.day(10).events.map { it.title })
        // Removing "Aula" (eventId 1) must leave only "Teste" on the 10th and one child view in
        // its cell.
        view.removeEvent(onDay[0])
        assertEquals(listOf("Teste"), await { view.day(10).events.takeIf { it.size == 1 } }.map { it.title })
        assertEquals(1, view.dayCell(10).findViewById<LinearLayout>(R.id.day_event_ll).childCount)

        // by id, through the view and through the helper
        view.removeEvent(4L)
        // 4 is the eventId of "Prova" added above. Once it is removed, the 11th has no events and
        // the database holds only "Teste".
        await { view.day(11).events.takeIf { it.isEmpty() } }
        // Adds events on the 7th to 9th, each with its day as eventId. The database then holds
        // four: "Teste" plus these three.
        JCalendarViewHelper.addEvents(activity, (7..9).map { JEvent(it, dayMillis(it), "Dia $it", null) }) { }
        await { events.value?.takeIf { it.size == 4 } }
        var removed = 0
        // Each callback receives a count of removed events: 1 for the single id and 2 for the
        // list. The sum reaches 3 only after both have run, which is why it is awaited separately.
        JCalendarViewHelper.removeEvent(activity, 9L) { removed += it }
        JCalendarViewHelper.removeEvents(activity, listOf(7, 8)) { removed += it }
        assertEquals(listOf(2), await { events.value?.takeIf { it.size == 1 } }.map { it.eventId })
        assertEquals(3, await { removed.takeIf { it == 3 } })
    }

    @Test
    fun themeIsStoredAndNeedsASubscription() {
        val view = calendarView()
        // The user is marked unsubscribed before a theme that needs a subscription is set.
        view.isUserSubscribed = false
        var stored = -1L
        val premium = JTheme(themeId = 1, name = "escuro", resetFabTintColor = R.color.yellow, needSubscription = true)
        JCalendarViewHelper.setTheme(activity, premium) { stored = it }
        // setTheme reports a Long, and the test waits for a positive one before reading the
        // selected theme back.
        await { stored.takeIf { it > 0 } }
        val theme = JCalendarViewHelper.getThemeSelectedLiveData(activity).observed()
        assertEquals("escuro", await { theme.value }.name)
        val fab = view.findViewById<View>(R.id.reset_month_fab)
        // The theme is stored and selected, but it needs a subscription the user lacks. So the
        // reset button keeps the default colorAccent tint instead of the theme's yellow.
        assertEquals(activity.getColor(R.color.colorAccent), fab.backgroundTintList!!.defaultColor)
    }

    @Test
    fun alarmsMarkTheDayAndScheduleAndNotify() {
        // eventId 3, repeatInterval 1 and a separate id of 30. The reminder extra and the
        // notification id below use 3, while the channel name uses 30.
        val event = JEvent(3, dayMillis(12), "Exame", "Sala 1", repeatInterval = 1, id = 30L)
        var added = -1L
        JCalendarViewHelper.addEvent(activity, event) { added = it }
        await { added.takeIf { it >= 0 } }

        var updated: Boolean? = null
        // 12 matches the event's day of month, not its eventId or id. setAlarm and removeAlarm
        // report a Boolean, and hasAlarmSet answers directly once they have.
        JCalendarViewHelper.setAlarm(activity, 12) { updated = it }
        assertTrue(await { updated })
        assertTrue(JCalendarViewHelper.hasAlarmSet(activity, 12))
        updated = null
        JCalendarViewHelper.removeAlarm(activity, 12) { updated = it }
        await { updated }
        assertFalse(JCalendarViewHelper.hasAlarmSet(activity, 12))

        // each reminder keeps its own alarm, which carries its event's id
        activity.setReminder(event, AlarmReceiver::class.java)
        activity.setReminder(JEvent(5, dayMillis(14), "Oral", null), AlarmReceiver::class.java)
        // Robolectric's shadow lists every alarm scheduled so far. Both reminders must be there at
        // their events' times, so the second did not replace the first.
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(listOf(event.time, dayMillis(14)), alarms.map { it.triggerAtTime }.sorted())
        // Each PendingIntent's saved intent must carry its event's eventId under EVENT_ID_EXTRA.
        // Sorting makes the check independent of alarm order.
        assertEquals(listOf(3L, 5L), alarms.map { shadowOf(it.operation).savedIntent.getLongExtra("EVENT_ID_EXTRA", 0) }.sorted())

        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        activity.notifyEvent(event, AlarmReceiver::class.java, R.drawable.ic_action_back, R.drawable.ic_action_back, R.color.yellow)
        // The notification is posted under the eventId, 3, on a channel named from the prefix, the
        // title and the id 30.
        val posted = shadowOf(notifications).getNotification(3)
        assertNotNull(posted)
        assertEquals("jcalendar_Exame_30", posted.channelId)
        // Cancelling by eventId must leave no notification posted.
        activity.cancelNotification(3L)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun aDayChangedWithAPayloadIsBoundAgain() {
        val view = calendarView()
        val page = view.monthPage()
        val position = view.selectedMonth.days.indexOf(view.day(10))
        // Binds the cell once first, so the change below reaches an existing view holder with the
        // JDay as payload. After the next layout, the cell must still show the day number.
        page.cell(position)
        page.findViewById<RecyclerView>(R.id.month_rv).adapter!!.notifyItemChanged(position, view.day(10))
        assertEquals("10", page.cell(position).findViewById<TextView>(R.id.day_name_tv).text.toString())
        // A time in the current month is classed THIS_MONTH.
        assertEquals(DayOwner.THIS_MONTH, dayMillis(15).getDayOwnerFromMillis())
    }

    @Test
    fun aOneTimeEventNotifiesWithItsColourAndTravelsSerialized() {
        // No id is given, so the channel name ends in 0. The channel's light colour must be the
        // resolved yellow, not the resource id.
        val event = JEvent(7, dayMillis(15), "Prova", null)
        activity.notifyEvent(event, AlarmReceiver::class.java, R.drawable.ic_action_back, R.drawable.ic_action_back, R.color.yellow)
        val notifications = activity.getSystemService(NotificationManager::class.java)
        assertNotNull(shadowOf(notifications).getNotification(7))
        assertEquals(activity.getColor(R.color.yellow), notifications.getNotificationChannel("jcalendar_Prova_0").lightColor)

        // writeObject throws if any object it reaches is not Serializable. The test therefore
        // passes only if a JEvent carrying a JEventColor can be serialized.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(event.copy(eventColor = JEventColor("azul", Color.BLUE)))

        val colors = listOf(android.R.color.black, android.R.color.white, android.R.color.holo_red_dark,
            android.R.color.holo_blue_dark, android.R.color.holo_green_dark)
        // Expected mapping of the five colours: enabled and pressed give the fourth; enabled,
        // checked and selected give the fifth; enabled alone gives the third; enabled and checked
        // give the first. 0 comes back when no state matches.
        val states = activity.getColorStates(colors[0], colors[1], colors[2], colors[3], colors[4])
        fun color(vararg state: Int) = states.getColorForState(state, 0)
        assertEquals(activity.getColor(colors[3]), color(android.R.attr.state_enabled, android.R.attr.state_pressed))
        assertEquals(activity.getColor(colors[4]), color(android.R.attr.state_enabled, android.R.attr.state_checked, android.R.attr.state_selected))
        assertEquals(activity.getColor(colors[2]), color(android.R.attr.state_enabled))
        assertEquals(activity.getColor(colors[0]), color(android.R.attr.state_enabled, android.R.attr.state_checked))
    }
}
