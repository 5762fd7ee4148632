package com.priredor.jtemplateapp.database.converters

import androidx.room.TypeConverter

import com.google.gson.reflect.TypeToken
import com.priredor.jhelpers.extensions.gson.gson
import com.priredor.jtemplateapp.models.Comment

/**
 * Convertes list of Comments into a single Json representation for database storage
 * and vice-versa.
 */
class CommentListConverter {

    @TypeConverter
    fun fromString(value: String?): List<Comment> {
        // TypeToken keeps the generic List<Comment> type, which Gson would otherwise lose to
        // erasure.
        val typeToken = object : TypeToken<List<Comment>>() {}.type

        // A null column reads back as an empty list, never null.
        return if (value == null) emptyList()
        else gson.fromJson(value, typeToken)
    }

    @TypeConverter
    fun fromList(items: List<Comment>): String {
        return gson.toJson(items)
    }
}
