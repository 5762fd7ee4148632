/*
 * Room converters that store JAdsConsentStatus as its ordinal and read or write null as NONE;
 * reordering the enum changes what stored ints mean.
 */
package com.priredor.jads.database.converters

import androidx.room.TypeConverter
import com.priredor.jads.consent.JAdsConsentStatus

internal class JAdsStatusConverter {
    @TypeConverter
    fun fromType(type: Int?): JAdsConsentStatus = JAdsConsentStatus.values()[type ?: JAdsConsentStatus.NONE.ordinal]

    @TypeConverter
    fun fromStatus(status: JAdsConsentStatus?): Int = (status ?: JAdsConsentStatus.NONE).ordinal
}
