/*
 * Defines how events reach one analytics kit: track filters events by kit, then routes each one by
 * its type to one of three abstract handlers that implementations supply.
 */
package com.priredor.janalytics.generic

import android.content.Context
import com.priredor.janalytics.generic.events.ContentViewEvent
import com.priredor.janalytics.generic.events.CustomEvent
import com.priredor.janalytics.generic.events.SetUserProperties
import com.priredor.janalytics.generic.events.base.Event
import com.priredor.janalytics.generic.exceptions.UnsupportedEventException

interface AnalyticsDispatcher {

    val dispatcherName: String

    val kit: AnalyticsKit

    val context: Context

    val init: Boolean

    fun initDispatcher()

    fun track(event: Event) {
        // Events not considered included for this dispatcher's kit are skipped silently, with no
        // exception.
        if (event.isConsideredIncluded(kit)) {
            var trackedEvent = false
            // The checks are independent, not else-if, so an event matching several types reaches
            // every matching handler; the flag only records that at least one ran.
            if (event is CustomEvent) {
                trackedEvent = true
                trackCustomEvent(event)
            }
            if (event is ContentViewEvent) {
                trackedEvent = true
                trackContentView(event)
            }
            if (event is SetUserProperties) {
                trackedEvent = true
                setUserProperties(event)
            }

            // An included event that matches no known type cannot be dispatched
            if (trackedEvent.not()) {
                throw UnsupportedEventException(event)
            }
        }
    }

    fun trackCustomEvent(event: CustomEvent)

    fun trackContentView(contentView: ContentViewEvent)

    fun setUserProperties(properties: SetUserProperties)
}
