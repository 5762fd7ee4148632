package com.ralrazo.joel.jcalendar.databases

import androidx.room.TypeConverter
import com.ralrazo.joel.jcalendar.models.JEventColor

/**
 * Room converters of the calendar's tables: an event colour is stored as "name:color".
 */
internal class MyTypeConverters {

    @TypeConverter
    fun fromEventColor(eventColor: JEventColor?): String? = eventColor?.let { "${it.name}:${it.color}" }

    @TypeConverter
    fun toEventColor(value: String?): JEventColor? = value?.let {
        JEventColor(it.substringBeforeLast(":"), it.substringAfterLast(":").toInt())
    }
}
