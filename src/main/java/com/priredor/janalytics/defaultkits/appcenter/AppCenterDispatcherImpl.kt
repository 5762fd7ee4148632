/*
 * Sends analytics events to App Center: initDispatcher starts the SDK with its Analytics and
 * Crashes modules, and the track methods turn content views and custom events into App Center
 * event calls. Event names and parameters are resolved against the kit, AppCenterKit.instance.
 */
package com.priredor.janalytics.defaultkits.appcenter

import android.app.Application
import android.content.Context
import com.priredor.janalytics.generic.AnalyticsDispatcher
import com.priredor.janalytics.generic.AnalyticsKit
import com.priredor.janalytics.generic.events.ContentViewEvent
import com.priredor.janalytics.generic.events.CustomEvent
import com.priredor.janalytics.generic.events.SetUserProperties
import com.priredor.janalytics.generic.events.base.Event
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

class AppCenterDispatcherImpl(
    private val application: Application,
    override val init: Boolean,
    private val key: String,
    override val context: Context = application.applicationContext
) : AnalyticsDispatcher {
    override val kit: AnalyticsKit
        get() = AppCenterKit.instance
    override val dispatcherName: String
        get() = "DefaultAppCenterDispatcher"

    override fun track(event: Event) {
        super.track(event)
    }

    override fun initDispatcher() {
        AppCenter.start(application, key, Analytics::class.java, Crashes::class.java);
    }

    override fun trackContentView(contentView: ContentViewEvent) {
        // A view named Home becomes the event contentView_Home, sent with no properties.
        Analytics.trackEvent("contentView_" + contentView.getViewName(kit))
    }

    override fun trackCustomEvent(event: CustomEvent) {
        val eventName = event.getEventName(kit)
        // Every value is stringified because App Center event properties map strings to strings;
        // with no parameters, null is passed and the event goes without properties.
        val paramsMap = event.getParameters(kit)?.mapValues { (_, value) -> value.toString() }
        Analytics.trackEvent(eventName, paramsMap)
    }

    override fun setUserProperties(properties: SetUserProperties) {

    }
}
