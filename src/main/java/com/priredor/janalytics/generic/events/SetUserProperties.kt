package com.priredor.janalytics.generic.events

import com.priredor.janalytics.generic.AnalyticsKit
import com.priredor.janalytics.generic.events.base.Event

/**
 * An [Event] that sets user properties.
 */
interface SetUserProperties : Event {
    /**
     * Retrieve the user properties to set.
     *
     * @param kit The input analytics kit that's used
     * @return the map that represents the user properties to set
     */
    fun getUserProperties(kit: AnalyticsKit): MutableMap<String, Any> {
        // A fresh mutable map on each call, so overrides can add to the super result without
        // leaking entries between calls.
        return LinkedHashMap()
    }
}
