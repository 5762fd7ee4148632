/*
 * Forwards analytics calls to Firebase Analytics under the Firebase kit, asking each event for its
 * name, parameters or user properties as seen by that kit. initDispatcher switches collection on.
 * Content views are logged as events named contentView_ plus the view name. Custom events carry
 * their parameters, and user properties are set one pair at a time.
 */
package com.priredor.janalytics.defaultkits.firebase

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.priredor.janalytics.generic.AnalyticsDispatcher
import com.priredor.janalytics.generic.AnalyticsKit
import com.priredor.janalytics.generic.events.ContentViewEvent
import com.priredor.janalytics.generic.events.CustomEvent
import com.priredor.janalytics.generic.events.SetUserProperties

class FirebaseDispatcherImpl(
    application: Application,
    override val init: Boolean,
    override val context: Context = application.applicationContext
) : AnalyticsDispatcher {
    override val kit: AnalyticsKit
        get() = FirebaseKit.instance
    override val dispatcherName: String
        get() = "DefaultFirebaseDispatcher"

    /**
     * A getter, so FirebaseAnalytics.getInstance is called on every use rather than kept in a
     * field.
     */
    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)

    override fun initDispatcher() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    override fun trackContentView(contentView: ContentViewEvent) {
        firebaseAnalytics.logEvent("contentView_" + contentView.getViewName(kit), null)
    }

    override fun trackCustomEvent(event: CustomEvent) {
        val params = Bundle()
        // Every parameter value is stored by its toString, so numbers reach Firebase as text; a
        // null parameter map leaves the bundle empty.
        event.getParameters(kit)?.forEach { (key, value) -> params.putString(key, value.toString()) }
        // When the event has no name for this kit, the method returns without logging and the
        // built bundle is dropped.
        firebaseAnalytics.logEvent(event.getEventName(kit) ?: return, params)
    }

    override fun setUserProperties(properties: SetUserProperties) {
        properties.getUserProperties(kit).forEach { (key, value) ->
            firebaseAnalytics.setUserProperty(key, value.toString())
        }
    }
}
