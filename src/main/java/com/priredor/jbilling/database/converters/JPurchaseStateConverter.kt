/*
 * Stores a JPurchaseState by ordinal and reads it back by indexing values(), so reordering
 * constants changes what stored integers mean.
 */
package com.priredor.jbilling.database.converters

import androidx.room.TypeConverter
import com.priredor.jbilling.states.JPurchaseState

class JPurchaseStateConverter {
    @TypeConverter
    fun fromType(type: JPurchaseState?): Int? {
        return type?.ordinal
    }

    @TypeConverter
    fun fromOrdinal(ordinal: Int?): JPurchaseState? {
        return ordinal?.let { JPurchaseState.values()[it] }
    }
}
