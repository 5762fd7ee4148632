package com.priredor.jbilling.database.converters

import androidx.room.TypeConverter
import com.priredor.jbilling.enums.JSKuType

/**
 * Room Type Converter for [JSKuType]
 */
class JSkuTypeConverter {
    @TypeConverter
    fun fromType(type: JSKuType?): Int? {
        return type?.ordinal
    }

    @TypeConverter
    fun fromOrdinal(ordinal: Int?): JSKuType? {
        return ordinal?.let { JSKuType.values()[it] }
    }
}
