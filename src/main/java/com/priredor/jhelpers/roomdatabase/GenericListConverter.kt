/*
 * Room converters that store a List<T> column as a JSON string through the shared gson instance.
 */
package com.priredor.jhelpers.roomdatabase

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.priredor.jhelpers.extensions.gson.gson
import java.lang.reflect.ParameterizedType

abstract class GenericListConverter<T>
{
    @TypeConverter
    fun fromString(value: String?): List<T>
    {
        // Null yields an empty list; otherwise the element type is read from the direct subclass's
        // type argument, so subclasses must fix T.
        return if (value == null) listOf()
        else gson.fromJson(value, TypeToken.getParameterized(List::class.java, (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]).type)
    }

    @TypeConverter
    fun fromList(items: List<T>): String
    {
        return gson.toJson(items)
    }
}
