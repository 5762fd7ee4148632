/*
 * Turns a list of JPurchase into a JSON string with Gson and parses it back, reading a null column
 * as an empty list.
 */
package com.priredor.jbilling.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priredor.jbilling.models.JPurchase
import java.lang.reflect.Type

/**
 * Room Type Converter for parsing data from a model to string value.
 */
class ListPurchaseConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String?): List<JPurchase> {
        if (value == null) {
            return emptyList()
        }
        // TypeToken keeps the List<JPurchase> element type that erasure would drop, so Gson builds
        // JPurchase items rather than maps.
        val listType: Type = object : TypeToken<List<JPurchase?>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(items: List<JPurchase>?): String = gson.toJson(items)
}
