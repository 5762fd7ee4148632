/*
 * Builds an Analytics instance from a settings lambda and an array of dispatchers; the Application
 * extensions wrap a single Firebase or App Center dispatcher and forward to setupAnalytics.
 */
package com.priredor.janalytics.extensions

import android.app.Application
import com.priredor.janalytics.defaultkits.appcenter.AppCenterDispatcherImpl
import com.priredor.janalytics.defaultkits.firebase.FirebaseDispatcherImpl
import com.priredor.janalytics.generic.Analytics
import com.priredor.janalytics.generic.AnalyticsDispatcher
import com.priredor.janalytics.generic.AnalyticsSettings

fun setupAnalytics(
    dispatchers: Array<AnalyticsDispatcher>,
    settingsBuilder: AnalyticsSettings.() -> Unit = {}
): Analytics {
    // The builder runs on a fresh AnalyticsSettings, so the default empty lambda keeps its
    // defaults; the array is spread into the vararg.
    return Analytics(AnalyticsSettings().apply(settingsBuilder), *dispatchers)
}

fun Application.setupFirebase(
    init: Boolean,
    settingsBuilder: AnalyticsSettings.() -> Unit = {}
): Analytics {
    return setupAnalytics(
        arrayOf(
            FirebaseDispatcherImpl(this, init)
        ), settingsBuilder
    )
}

fun Application.setupAppCenter(
    init: Boolean,
    key: String,
    settingsBuilder: AnalyticsSettings.() -> Unit = {}
): Analytics {
    return setupAnalytics(
        arrayOf(
            AppCenterDispatcherImpl(this, init, key)
        ), settingsBuilder
    )
}
