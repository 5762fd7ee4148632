/*
 * Stores a JSkuType by ordinal, so IN_APP is 0 and SUBS is 1, and reads it back through values();
 * null passes through.
 */
package com.priredor.jbilling.database.converters

import androidx.room.TypeConverter
import com.priredor.jbilling.enums.JSkuType

/**
 * Room Type Converter for [JSkuType]
 */
class JSkuTypeConverter {
    @TypeConverter
    fun fromType(type: JSkuType?): Int? {
        return type?.ordinal
    }

    @TypeConverter
    fun fromOrdinal(ordinal: Int?): JSkuType? {
        return ordinal?.let { JSkuType.values()[it] }
    }
}
