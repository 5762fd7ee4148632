package com.priredor.jhelpers.roomdatabase

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.priredor.jhelpers.extensions.gson.gson

abstract class GenericListConverter<T>
{
    @TypeConverter
    fun fromString(value: String?): List<T>
    {
        return if (value == null) listOf()
        else gson.fromJson(value, object : TypeToken<List<T>?>(){}.type)
    }

    @TypeConverter
    fun fromList(items: List<T>): String
    {
        return gson.toJson(items)
    }
}
