/*
 * Stores MenuItemType as its ordinal Int and reads it back, keeping null as null.
 */
package com.priredor.jtemplateapp.database.converters

import androidx.room.TypeConverter

import com.priredor.jtemplateapp.enums.MenuItemType

class MenuItemTypeConverters {

    @TypeConverter
    fun fromType(type: MenuItemType?): Int? {
        return type?.ordinal
    }

    @TypeConverter
    fun fromOrdinal(ordinal: Int?): MenuItemType? {
        // Reordering the enum changes what stored rows mean, and unknown ordinals throw.
        return ordinal?.let { MenuItemType.values()[it] }
    }
}
