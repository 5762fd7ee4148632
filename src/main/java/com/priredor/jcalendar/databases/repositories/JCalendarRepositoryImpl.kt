/*
 * Exposes calendar events and the theme by passing each call straight to two DAOs taken from one
 * database instance. Reads of lists, single events and the theme return LiveData, while inserts,
 * updates and deletes are suspend functions that return the DAO's row id, id list or count. The
 * has-checks turn the DAO's integer counts into booleans, so any count above zero reads as true.
 */
package com.priredor.jcalendar.databases.repositories

import android.content.Context

import androidx.lifecycle.LiveData

import com.ralrazo.joel.jcalendar.databases.JCalendarDatabase
import com.ralrazo.joel.jcalendar.databases.daos.JEventDao
import com.ralrazo.joel.jcalendar.databases.repositories.JCalendarRepository
import com.ralrazo.joel.jcalendar.models.JEvent
import com.ralrazo.joel.jcalendar.models.JTheme
import com.priredor.jcalendar.databases.daos.JThemeDao

/**
 * When no database is passed, the shared instance is fetched through the given context; passing
 * one in lets tests or callers supply their own.
 */
class JCalendarRepositoryImpl internal constructor(private val context: Context,
                              database: JCalendarDatabase = JCalendarDatabase.getInstance(context))
    : JCalendarRepository {

    /**
     * Taken once at construction, so every event call in this class goes through this one DAO.
     */
    private val eventsDao: JEventDao = database.eventsDao()

    /**
     * Also taken once at construction; only getTheme and setTheme use it.
     */
    private val themeDao: JThemeDao = database.themeDao()

    override fun getAllEvents(): LiveData<List<JEvent>> {
        return eventsDao.getAllEvents()
    }

    override fun getEvent(id: Long): LiveData<JEvent> {
        return eventsDao.getEvent(id)
    }

    override fun getEventsByDay(day: Int): LiveData<List<JEvent>> {
        return eventsDao.getEventsByDay(day)
    }

    /**
     * True for any count of one or more, so duplicate matches still give true and zero gives
     * false.
     */
    override fun hasEventSet(id: Long): Boolean {
        return eventsDao.hasEventSet(id) > 0
    }

    override fun hasEvents(): Boolean {
        return eventsDao.hasEvents() > 0
    }

    /**
     * Same rule as above: a count of 3 for the day gives true, 0 gives false.
     */
    override fun hasAlarmSet(day: Int): Boolean {
        return eventsDao.hasAlarmSet(day) > 0
    }

    override fun getNumberEvents(): Int {
        return eventsDao.getNumberEvents()
    }

    override suspend fun updateAlarm(day: Int, alarmSet: Int): Int {
        return eventsDao.updateAlarm(day, alarmSet)
    }

    override suspend fun insertEvent(event: JEvent): Long {
        return eventsDao.insertEvent(event)
    }

    override suspend fun insertEvents(events: List<JEvent>): List<Long> {
        return eventsDao.insertEvents(events)
    }

    /**
     * Uses the DAO's insert method rather than insertEvents, so this call and insertEvents reach
     * different DAO methods.
     */
    override suspend fun insertOrIgnoreEvents(events: List<JEvent>): List<Long> {
        return eventsDao.insert(events)
    }

    override suspend fun insertOrUpdate(event: JEvent): Long {
        return eventsDao.insertOrUpdate(event)
    }

    override suspend fun deleteEvents(ids: List<Int>): Int {
        return eventsDao.deleteEvents(ids)
    }

    override suspend fun deleteAllEvents(): Int {
        return eventsDao.deleteAllEvents()
    }

    override suspend fun deleteEvent(event: JEvent): Int {
        return eventsDao.deleteEvent(event)
    }

    override suspend fun deleteEvent(id: Long): Int {
        return eventsDao.deleteEvent(id)
    }

    /**
     * The LiveData can carry null, which callers must handle as "no theme stored".
     */
    override fun getTheme(): LiveData<JTheme?> {
        return themeDao.getTheme()
    }

    override suspend fun setTheme(theme: JTheme): Long {
        return themeDao.setTheme(theme)
    }
}
