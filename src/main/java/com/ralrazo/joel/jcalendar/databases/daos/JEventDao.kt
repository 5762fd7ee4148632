/*
 * Room access to the events table. LiveData queries re-emit when the table changes. EXISTS and
 * COUNT queries return plain Ints that run immediately. Suspend writes use REPLACE, so a row with
 * an existing eventId is overwritten. Two transaction methods combine a delete with an insert.
 */
package com.ralrazo.joel.jcalendar.databases.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ralrazo.joel.jcalendar.models.JEvent

@Dao
internal interface JEventDao {

    @Query("SELECT * FROM events WHERE day = :day")
    fun getEventsByDay(day: Int): LiveData<List<JEvent>>

    @Query("SELECT * FROM events")
    fun getAllEvents(): LiveData<List<JEvent>>

    @Query("SELECT * FROM events WHERE isAlarmSet = 1")
    fun getEventsWithAlarmSet(): LiveData<List<JEvent>>

    @Query("SELECT * FROM events WHERE eventId = :id")
    fun getEvent(id: Long): LiveData<JEvent>

    /**
     * EXISTS yields 1 when at least one row is present and 0 otherwise.
     */
    @Query("SELECT EXISTS(SELECT * FROM events LIMIT 1)")
    fun hasEvents(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: JEvent): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(events: List<JEvent>): List<Long>

    @Query("SELECT EXISTS(SELECT * FROM events WHERE eventId = :id LIMIT 1)")
    fun hasEventSet(id: Long): Int

    @Query("DELETE FROM events")
    suspend fun deleteAllEvents(): Int

    @Delete
    suspend fun deleteEvent(event: JEvent): Int

    @Query("DELETE FROM events WHERE eventId = :id")
    suspend fun deleteEvent(id: Long): Int

    @Query("DELETE FROM events WHERE eventId IN(:ids)")
    suspend fun deleteEvents(ids: List<Int>): Int

    /**
     * Returns 1 only if some event on that day has isAlarmSet equal to 1.
     */
    @Query("SELECT EXISTS(SELECT * FROM events WHERE day = :day AND isAlarmSet = 1 LIMIT 1)")
    fun hasAlarmSet(day: Int): Int

    /**
     * Sets the flag on every event of that day at once and returns the number of rows changed.
     */
    @Query("UPDATE events SET isAlarmSet = :alarmSet WHERE day = :day")
    suspend fun updateAlarm(day: Int, alarmSet: Int): Int

    @Query("SELECT COUNT(*) FROM events")
    fun getNumberEvents(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(event: JEvent): Long

    /**
     * Deletes the row matching the event's key, then inserts the event, in one transaction; the
     * delete count is discarded by let.
     */
    @Transaction
    suspend fun insertEvent(event: JEvent): Long {
        return deleteEvent(event).let { insert(event) }
    }

    /**
     * Empties the table before inserting, so afterwards the table holds exactly the given list.
     */
    @Transaction
    suspend fun insertEvents(events: List<JEvent>): List<Long> {
        return deleteAllEvents().let { insert(events) }
    }

}
