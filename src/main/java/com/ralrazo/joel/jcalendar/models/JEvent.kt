/*
 * Describes an event stored as a Room row in the events table, which can also be serialized.
 */
package com.ralrazo.joel.jcalendar.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralrazo.joel.jcalendar.extensions.getCalendarFromMillis
import com.ralrazo.joel.jcalendar.extensions.dayOfMonth
import com.ralrazo.joel.jcalendar.extensions.toMillis

import java.io.Serializable

/**
 * day defaults to the day of month taken from time when the event is built, and it is not updated
 * if time changes later.
 */
@Entity(tableName = "events")
data class JEvent(@PrimaryKey var eventId: Int, var time: Long, var title: String?, var description: String?,
                  var repeatInterval: Int = 0, var repeatLimit: Long = 0L, var day: Int =
        time.toMillis.getCalendarFromMillis().dayOfMonth, var eventColor: JEventColor? = null, var id: Long = 0L,
                  var isAlarmSet: Boolean = false) : Serializable {
    companion object { private const val serialVersionUID = -32456795132345616L }
}
