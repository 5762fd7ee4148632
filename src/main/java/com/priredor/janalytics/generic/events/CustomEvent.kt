package com.priredor.janalytics.generic.events

import com.priredor.janalytics.generic.AnalyticsKit
import com.priredor.janalytics.generic.events.base.Event

/**
 * A custom event. Construct an [Event] and populate it with one of
 * your custom event types.
 */
interface CustomEvent : Event {
    /**
     * Retrieve the event name.
     *
     * @param kit The input analytics kit that's used
     * @return the String that represents the custom event name
     */
    fun getEventName(kit: AnalyticsKit): String?

    /**
     * A generic bag of attributes for this Event.
     *
     * @param kit The input analytics kit that's used
     * @return a Map instance where the keys are of type String. This is a
     * generic bag of attributes that can be added to this Event
     */
    fun getParameters(kit: AnalyticsKit): Map<String, Any>? {
        // Default is a fresh empty map on each call rather than null. Kits can then iterate
        // parameters without a null check, unless an override returns null.
        return LinkedHashMap()
    }
}
