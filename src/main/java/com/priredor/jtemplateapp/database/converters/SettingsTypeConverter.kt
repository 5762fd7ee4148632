/*
 * Stores SettingsItemType as its ordinal Int and reads it back, keeping null as null.
 */
package com.priredor.jtemplateapp.database.converters

import androidx.room.TypeConverter

import com.priredor.jtemplateapp.enums.SettingsItemType

class SettingsTypeConverter {

    @TypeConverter
    fun fromType(type: SettingsItemType?): Int? {
        return type?.ordinal
    }

    @TypeConverter
    fun fromOrdinal(ordinal: Int?): SettingsItemType? {
        // Ordinal 2 reads back as the third constant, and out-of-range values throw.
        return ordinal?.let { SettingsItemType.values()[it] }
    }
}
