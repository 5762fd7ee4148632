package com.priredor.janalytics.generic

import android.util.Log
import com.priredor.janalytics.generic.events.base.Event
import com.priredor.janalytics.generic.exceptions.EventNotTrackedException

/**
 * Hands every tracked event to every dispatcher, while the settings let analytics run.
 * A dispatcher that fails is reported and does not stop the others.
 */
class Analytics(val settings: AnalyticsSettings, vararg val dispatchers: AnalyticsDispatcher) {

    init {
        dispatchers.filter { it.init }.forEach { it.initDispatcher() }
    }

    fun track(vararg events: Event) {
        if (!settings.enabled) return
        for (event in events) {
            for (dispatcher in dispatchers) {
                try {
                    dispatcher.track(event)
                } catch (t: Throwable) {
                    Log.e(TAG, null, EventNotTrackedException(dispatcher, event, t))
                }
            }
        }
    }

    companion object {
        const val TAG = "JAnalytics"
    }
}
