/*
 * Data access contract for calendar events and the theme. Reads return LiveData that callers
 * observe. Writes are suspend functions returning row ids or affected counts. The existence checks
 * return Booleans where the DAO queries give 0 or 1.
 */
package com.ralrazo.joel.jcalendar.databases.repositories

import androidx.lifecycle.LiveData

import com.ralrazo.joel.jcalendar.models.JEvent
import com.ralrazo.joel.jcalendar.models.JTheme

interface JCalendarRepository {

    /**
     * The value is nullable, so observers must handle there being no stored theme.
     */
    fun getTheme(): LiveData<JTheme?>

    fun getAllEvents(): LiveData<List<JEvent>>

    fun getEvent(id: Long): LiveData<JEvent>

    fun getEventsByDay(day: Int): LiveData<List<JEvent>>

    suspend fun setTheme(theme: JTheme): Long

    suspend fun insertEvent(event: JEvent): Long

    suspend fun insertEvents(events: List<JEvent>): List<Long>

    /**
     * Declared alongside insertEvents, which replaces; this variant's name signals that
     * conflicting rows are ignored.
     */
    suspend fun insertOrIgnoreEvents(events: List<JEvent>): List<Long>

    suspend fun deleteAllEvents(): Int

    suspend fun insertOrUpdate(event: JEvent): Long

    fun hasEvents(): Boolean

    fun hasEventSet(id: Long): Boolean

    fun hasAlarmSet(day: Int): Boolean

    suspend fun updateAlarm(day: Int, alarmSet: Int): Int

    fun getNumberEvents(): Int

    suspend fun deleteEvent(id: Long): Int

    suspend fun deleteEvent(event: JEvent): Int

    suspend fun deleteEvents(ids: List<Int>): Int
}
