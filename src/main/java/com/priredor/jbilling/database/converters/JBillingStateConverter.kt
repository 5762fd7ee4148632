/*
 * Stores a JBillingState as its code integer and rebuilds it through JBillingState.fromCode,
 * passing null through both ways.
 */
package com.priredor.jbilling.database.converters

import androidx.room.TypeConverter
import com.priredor.jbilling.states.JBillingState

internal class JBillingStateConverter {

    @TypeConverter
    fun fromType(state: JBillingState?): Int? {
        return state?.code
    }

    @TypeConverter
    fun fromCode(code: Int?): JBillingState? {
        return code?.let { JBillingState.fromCode(it) }
    }
}
