/*
 * Wraps a repository built from the given context and runs each write in a coroutine on the
 * inherited main-thread scope. Writes return counts, which the private helpers turn into optional
 * callbacks. The insert and remove callbacks fire only when the count is above zero, and the alarm
 * callback fires with a boolean either way. A callback must be set before its write completes to
 * be invoked.
 */
package com.ralrazo.joel.jcalendar.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.models.JEvent
import com.ralrazo.joel.jcalendar.models.JTheme
import com.priredor.jcalendar.databases.repositories.JCalendarRepositoryImpl
import kotlinx.coroutines.launch

internal class JCalendarViewModel(context: Context):BaseViewModel() {
    private val repository = JCalendarRepositoryImpl(context)

    val events = repository.getAllEvents()

    val theme = repository.getTheme()

    var onInsertedEventsCallback:((events: List<JEvent>)->Unit)? = null

    var onAlarmUpdatedCallback:((updated: Boolean)->Unit)? = null

    var onRemovedEventsCallback:((event: List<JEvent>)->Unit)? = null

    fun hasEvents():Boolean = repository.hasEvents()

    fun getEventsByDay(day: JDay):LiveData<List<JEvent>> = repository.getEventsByDay(day.day)

    fun getNumberEvents():Int = repository.getNumberEvents()

    fun updateEvent (event: JEvent) {
        scope.launch {
            repository.insertOrUpdate(event)
        }
    }

    fun insertEvent(event: JEvent) {
        scope.launch {
            // insertEvent yields a Long count that run passes on as this. The callback receives a
            // one-item list holding the event.
            repository.insertEvent(event).run {
                onEventsInserted(this, mutableListOf(event))
            }
        }
    }

    fun updateAlarm(day: JDay, alarmSet: Int) {
        scope.launch {
            repository.updateAlarm(day.day, alarmSet).run {
                onAlarmUpdated(this)
            }
        }
    }

    private fun onAlarmUpdated (updated: Int) {
        // Any count above zero maps to true and zero maps to false. Unlike the other callbacks,
        // this one is invoked in both cases.
        onAlarmUpdatedCallback?.invoke(updated > 0)
    }


    fun insertEvents(events: List<JEvent>) {
        scope.launch {
            val list = repository.insertOrIgnoreEvents(events)
            // The count is the size of the returned list, but the callback gets every event passed
            // in. With 3 events passed and 2 returned, all 3 are reported; with an empty list
            // returned, nothing is.
            onEventsInserted(list.size.toLong(), events.toMutableList())
        }
    }

    fun removeEvent (event: JEvent) {
        scope.launch {
            repository.deleteEvent(event).run {
                onEventsDeleted(this, mutableListOf(event))
            }
        }
    }

    fun removeEvent(id: Long) {
        scope.launch {
            repository.deleteEvent(id).run {
                // Only the id is known here, so the removed callback gets an empty list.
                onEventsDeleted(this, mutableListOf())
            }
        }
    }

    fun removeAllEvents () {
        scope.launch {
            repository.deleteAllEvents().run {
                onEventsDeleted(this, mutableListOf())
            }
        }
    }

    fun setTheme(theme: JTheme) {
        scope.launch {
            repository.setTheme(theme)
        }
    }

    fun removeTheme() {
        scope.launch {
            // Removal stores a default-constructed JTheme.
            repository.setTheme(JTheme())
        }
    }

    private fun onEventsInserted (inserted:Long, events: List<JEvent>) {
        if (inserted > 0) {
            onInsertedEventsCallback?.invoke(events)
        }
    }

    private fun onEventsDeleted (deleted:Int, event: List<JEvent>) {
        if (deleted > 0) {
            onRemovedEventsCallback?.invoke(event)
        }
    }
}
