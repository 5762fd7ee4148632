/*
 * Robolectric tests of the setupFirebase and setupAppCenter extensions and of how tracked events
 * are routed. The FirebaseAnalytics instance exposes recorded events as name-to-bundle pairs and
 * user properties as a map, both emptied before each test. Errors from tracking are read back as
 * log entries under the JAnalytics tag.
 */
package com.priredor.janalytics

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.appcenter.AppCenter
import com.priredor.janalytics.defaultkits.appcenter.AppCenterKit
import com.priredor.janalytics.defaultkits.firebase.FirebaseKit
import com.priredor.janalytics.extensions.setupAppCenter
import com.priredor.janalytics.extensions.setupFirebase
import com.priredor.janalytics.generic.AnalyticsKit
import com.priredor.janalytics.generic.events.ContentViewEvent
import com.priredor.janalytics.generic.events.CustomEvent
import com.priredor.janalytics.generic.events.SetUserProperty
import com.priredor.janalytics.generic.events.base.Event
import com.priredor.janalytics.generic.exceptions.EventNotTrackedException
import com.priredor.janalytics.generic.exceptions.UnsupportedEventException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val firebase = FirebaseAnalytics.getInstance(application)

    /**
     * A custom event shared by several tests; its one parameter is the integer 7.
     */
    private val opened = object : CustomEvent {
        override fun getEventName(kit: AnalyticsKit) = "article_opened"
        override fun getParameters(kit: AnalyticsKit): Map<String, Any> = mapOf("id" to 7)
    }

    @Before
    fun clear() {
        firebase.events.clear()
        firebase.userProperties.clear()
        // AppCenter's crash reporter ends the process (exit 10) on an uncaught exception unless it has a handler to pass it to
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
    }

    @Test
    fun setupInitialisesTheDispatchers() {
        // init = true must switch Firebase collection on.
        application.setupFirebase(init = true)
        assertTrue(firebase.collectionEnabled)

        application.setupAppCenter(init = true, key = "00000000-0000-0000-0000-000000000001")
        assertTrue(AppCenter.isConfigured())
    }

    @Test
    fun eventsReachTheDispatchersThatIncludeTheirKit() {
        // Even with init = false, the returned analytics still tracks events to Firebase.
        val analytics = application.setupFirebase(init = false)
        val screen = object : ContentViewEvent {
            override fun getViewName(kit: AnalyticsKit) = "details"
        }
        val user = object : SetUserProperty {
            override val key = "theme"
            override val value = "dark"
        }
        val appCenterOnly = object : ContentViewEvent {
            override val includedKits = listOf<AnalyticsKit>(AppCenterKit.instance)
            override fun getViewName(kit: AnalyticsKit) = "hidden"
        }
        val notFirebase = object : ContentViewEvent {
            override val excludedKits = listOf<AnalyticsKit>(FirebaseKit.instance)
            override fun getViewName(kit: AnalyticsKit) = "excluded"
        }

        // Five events are passed in one call. Firebase must get only opened and screen as events:
        // appCenterOnly lists only AppCenterKit, and notFirebase excludes FirebaseKit. The user
        // property goes to userProperties, not to events.
        analytics.track(opened, screen, user, appCenterOnly, notFirebase)

        // A content view is logged with the prefix contentView_, so details becomes
        // contentView_details.
        assertEquals(listOf("article_opened", "contentView_details"), firebase.events.map { it.first })
        // The integer parameter 7 arrives in the bundle as the string "7".
        assertEquals("7", firebase.events[0].second!!.getString("id"))
        assertEquals(mapOf("theme" to "dark"), firebase.userProperties)
    }

    @Test
    fun appCenterTakesNumberParametersAsText() {
        application.setupAppCenter(init = false, key = "00000000-0000-0000-0000-000000000001").track(opened)
        // No JAnalytics log entry means tracking an integer parameter to AppCenter raised no
        // error.
        assertEquals(emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("JAnalytics"))
    }

    @Test
    fun anUnknownEventIsReportedAndDisabledAnalyticsTrackNothing() {
        // An event that is none of the known kinds.
        val unknown = object : Event {}
        application.setupFirebase(init = false).track(unknown, opened)

        // The failure is logged once, as an EventNotTrackedException whose cause is an
        // UnsupportedEventException.
        val error = ShadowLog.getLogsForTag("JAnalytics").single().throwable
        assertTrue(error is EventNotTrackedException)
        assertTrue(error.cause is UnsupportedEventException)
        // The unknown event does not stop opened, which comes after it, from being logged.
        assertEquals(1, firebase.events.size)

        // With enabled set to false, tracking adds nothing, so the count stays at 1.
        application.setupFirebase(init = false) { enabled = false }.track(opened)
        assertEquals(1, firebase.events.size)
    }
}
