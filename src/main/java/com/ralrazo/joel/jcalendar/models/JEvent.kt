package com.ralrazo.joel.jcalendar.models

import com.ralrazo.joel.jcalendar.extensions.calendarFromMillis
import com.ralrazo.joel.jcalendar.extensions.dayOfMonth
import com.ralrazo.joel.jcalendar.extensions.toMillis

import java.io.Serializable

data class JEvent(var eventId: Int, var time: Long, var title: String?, var description: String?,
                  var repeatInterval: Int = 0, var repeatLimit: Long = 0L, var day: Int =
        time.toMillis.calendarFromMillis.dayOfMonth, var eventColor: JEventColor? = null, var id: Long = 0L) : Serializable {
    companion object { private const val serialVersionUID = -32456795132345616L }
}
