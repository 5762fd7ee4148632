/*
 * Exposes calendar storage to views through one object. Each write launches a GlobalScope
 * coroutine, builds a new JCalendarRepositoryImpl from the given Context and reports back through
 * a callback. The alarm checks and the theme LiveData are returned directly to the caller.
 */
package com.ralrazo.joel.jcalendar.helpers

import android.content.Context

import androidx.lifecycle.LiveData

import com.ralrazo.joel.jcalendar.models.JEvent
import com.ralrazo.joel.jcalendar.models.JTheme
import com.priredor.jcalendar.databases.repositories.JCalendarRepositoryImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object JCalendarViewHelper {

    fun addEvents(context: Context, events: List<JEvent>, callback: (List<Long>) -> Unit) {
        GlobalScope.launch {
            val result =
                JCalendarRepositoryImpl(context).insertOrIgnoreEvents(events)
            withContext(Dispatchers.Main) {
                // The callback is skipped, not called, when no ids come back or the first id is
                // -1, so callers may never hear back.
                if (result.isNotEmpty() && result[0] != -1L) {
                    callback(result)
                }
            }
        }
    }

    fun addEvent(context: Context, event: JEvent, callback: (Long) -> Unit) {
        GlobalScope.launch {
            val result =
                JCalendarRepositoryImpl(context).insertOrUpdate(event)
            withContext(Dispatchers.Main) {
                // Switching to Dispatchers.Main first lets the callback touch views.
                callback(result)
            }
        }
    }

    fun removeAndAddEvent(context: Context, event: JEvent, callback: (Long) -> Unit) {
        GlobalScope.launch(block = JCalendarViewHelperRemoveAndAddEventClosure(context, event, callback))
    }

    fun removeEvents(context: Context, ids: List<Long>, callback: (Int) -> Unit) {
        // Long.toInt keeps only the low 32 bits, so 4294967297 becomes 1.
        val intIds = ids.map { id -> id.toInt() }
        GlobalScope.launch(block = JCalendarViewHelperRemoveEventsClosure(context, intIds, callback))
    }

    fun removeEvent(context: Context, id: Long, callback: (Int) -> Unit) {
        GlobalScope.launch(block = JCalendarViewHelperRemoveEventClosure(context, id, callback))
    }

    /**
     * Runs on the caller's thread. A Long argument picks this overload, while an Int picks the
     * day-based one.
     */
    fun hasAlarmSet(context: Context, id: Long): Boolean =
        JCalendarRepositoryImpl(context).hasEventSet(id)

    fun haveAlarmSet(context: Context, ids: List<Long>): Boolean {
        // An empty list gives false. Otherwise the answer comes from the first id alone.
        if (ids.isEmpty()) {
            return false
        }
        return hasAlarmSet(context, ids[0])
    }

    fun hasAlarmSet(context: Context, day: Int): Boolean =
        JCalendarRepositoryImpl(context).hasAlarmSet(day)

    fun updateAlarm(
        context: Context,
        day: Int,
        alarmSet: Int,
        callback: (Boolean) -> Unit
    ) {
        GlobalScope.launch { updateAlarmAndNotify(context, day, alarmSet, callback) }
    }

    fun getThemeSelectedLiveData(
        context: Context
    ): LiveData<JTheme?> = JCalendarRepositoryImpl(context).getTheme()

    fun setTheme(
        context: Context,
        theme: JTheme,
        callback: (Long) -> Unit
    ) {
        GlobalScope.launch(block = JCalendarViewHelperSetThemeClosure(context, theme, callback))
    }

    fun setAlarm(
        context: Context,
        day: Int,
        callback: (Boolean) -> Unit
    ) {
        // Passes 1 as alarmSet, while removeAlarm passes 0. Both share updateAlarmAndNotify with
        // updateAlarm.
        GlobalScope.launch { updateAlarmAndNotify(context, day, 1, callback) }
    }

    fun removeAlarm(
        context: Context,
        day: Int,
        callback: (Boolean) -> Unit
    ) {
        GlobalScope.launch { updateAlarmAndNotify(context, day, 0, callback) }
    }
}
