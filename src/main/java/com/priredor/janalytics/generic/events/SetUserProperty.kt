package com.priredor.janalytics.generic.events

import com.priredor.janalytics.generic.AnalyticsKit

/**
 * An [Event] that sets a single user property.
 */
interface SetUserProperty : SetUserProperties {
    /**
     * The user property key.
     */
    val key: String

    /**
     * The user property value.
     */
    val value: String
    override fun getUserProperties(kit: AnalyticsKit): MutableMap<String, Any> {
        // Starts from the inherited default map and adds this one pair. Setting the same key again
        // keeps the latest value.
        val userProperties: MutableMap<String, Any> = super.getUserProperties(kit)
        userProperties.set(key, value)
        return userProperties
    }
}
