/*
 * Robolectric tests of the jAds DSL, checked through fields of Appodeal that record key, consent,
 * shown and resumed types and destroyed types. Before each test, setUp clears the Room database,
 * the static instances of JAds and JAdsBuilder and the recorded Appodeal state, then builds a
 * fresh resumed activity, so every test starts like a new app launch. The consent flow and Room
 * work finish off the main thread or through posted tasks. Because of that, the tests either idle
 * the main looper or poll with await until a value appears.
 */
package com.priredor.jads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import com.appodeal.ads.utils.Log
import com.priredor.jads.banner.JBannerType
import com.priredor.jads.consent.JAdsConsentActivity
import com.priredor.jads.consent.JAdsConsentLaunchMode
import com.priredor.jads.consent.JAdsConsentStatus
import com.priredor.jads.consent.JTermsCallback
import com.priredor.jads.database.AppDatabase
import com.priredor.jads.enums.JAdsType
import com.priredor.jads.enums.JLogType
import com.priredor.jads.extensions.jAds
import com.priredor.jads.models.JConsent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JAdsTest {

    private lateinit var controller: ActivityController<AppCompatActivity>
    /**
     * A getter rather than a stored value, so it always follows the controller built in the latest
     * setUp.
     */
    private val activity get() = controller.get()

    /**
     * Runs every task queued on the main looper, including posted callbacks and LiveData
     * deliveries.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work that Room runs off the main thread. */
    private fun <T> await(value: () -> T?): T {
        // 300 rounds of idling plus a 10 ms sleep give roughly three seconds before timing out.
        // The return inside the inline repeat leaves await itself with the first non-null value.
        repeat(300) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The library keeps its instances for the app's life: a new one is the app started again. */
    private fun newInstances(vararg types: Class<*>) = types.forEach {
        // The field is static, so the receiver is null; once it is null, the next getInstance
        // builds a new instance.
        it.getDeclaredField("thisInstance").apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun setUp() {
        // Without this, a consent stored by an earlier test would be read and the consent screen
        // skipped.
        AppDatabase.destroyInstance()
        newInstances(JAds::class.java, JAdsBuilder::class.java)
        Appodeal.apply {
            key = null; initializedTypes = 0; consent = null; shown.clear(); resumed.clear(); destroyedTypes = 0
        }
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    }

    @Test
    fun initAsksForConsentStoresItAndInitialisesTheSdk() {
        // With no consent stored yet, init starts JAdsConsentActivity instead of initialising the
        // SDK at once.
        activity.jAds { init { key { "app-key" } } }

        val intent = await { shadowOf(activity).nextStartedActivity }
        assertEquals(JAdsConsentActivity::class.java.name, intent.component!!.className)
        val consentActivity = Robolectric.buildActivity(JAdsConsentActivity::class.java, intent).setup().get()
        consentActivity.findViewById<android.view.View>(R.id.yes_bt).performClick()

        assertTrue(consentActivity.isFinishing)
        assertEquals("app-key", Appodeal.key)
        assertEquals(true, Appodeal.consent)
        // observeForever makes the LiveData active without a lifecycle owner, so Room fills in its
        // value.
        val consent = AppDatabase.getInstance(activity).jConsentDao().getConsent().apply { observeForever { } }
        val stored = await { consent.value }
        assertEquals(JAdsConsentStatus.TRUE, stored.status)

        // with the consent stored, the app's next init initialises at once
        newInstances(JAdsBuilder::class.java)
        // The key is cleared so that the await below can only succeed through the second init.
        Appodeal.key = null
        activity.jAds { init { key { "app-key-2" } } }
        assertEquals("app-key-2", await { Appodeal.key })
        // A null next intent means no consent screen was started this time.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }

    @Test
    fun aNewActivityGetsItsOwnAdsAndConsentForm() {
        activity.jAds { init { key { "app-key" } } }
        await { shadowOf(activity).nextStartedActivity }

        val second = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Instances are kept per activity, so the second activity starts its own consent flow.
        assertNotSame(JAds.getInstance(activity), JAds.getInstance(second))
        second.jAds { init { key { "app-key" } } }
        assertEquals(JAdsConsentActivity::class.java.name, await { shadowOf(second).nextStartedActivity }.component!!.className)
    }

    @Test
    fun dialogConsentShowsTheTermsStoresTheChoiceAndInitialisesTheSdk() {
        val form = mutableListOf<String>()
        activity.jAds {
            init {
                key { "app-key" }
                // DIALOG mode shows the form as a dialog inside the activity, so no other activity
                // is started, as the last assertion checks.
                launchMode { JAdsConsentLaunchMode.DIALOG }
                consentCallbacks {
                    object : JTermsCallback {
                        override fun onFormLoaded() { form += "loaded" }
                        override fun onFormOpened(activity: Activity) { form += "opened" }
                        override fun onFormClosed(consent: JConsent) { form += "closed ${consent.status}" }
                    }
                }
            }
        }
        // takeIf waits until the dialog is actually showing, not just created.
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The expected terms are jads_gdpr_main_text formatted with the app name.
        val terms = activity.getString(R.string.jads_gdpr_main_text, activity.getString(R.string.app_name))
        assertEquals(terms, dialog.findViewById<TextView>(R.id.text_agree_tv).text.toString())
        dialog.findViewById<View>(R.id.no_bt).performClick()

        assertFalse(dialog.isShowing)
        assertEquals("app-key", Appodeal.key)
        assertEquals(false, Appodeal.consent)
        val consent = AppDatabase.getInstance(activity).jConsentDao().getConsent().apply { observeForever { } }
        assertEquals(JAdsConsentStatus.FALSE, await { consent.value }.status)
        // The callbacks are expected in this order, with opened before loaded.
        assertEquals(listOf("opened", "loaded", "closed FALSE"), form)
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }

    @Test
    fun settingsReachTheSdk() {
        // There is no idle or await, so these settings must reach the SDK synchronously.
        activity.jAds { settings { testMode { true }; logLevel { JLogType.DEBUG }; consent { true } } }

        assertTrue(Appodeal.testingEnabled)
        assertEquals(Log.LogLevel.debug, Appodeal.currentLogLevel)
        assertEquals(true, Appodeal.consent)
        assertTrue(Appodeal.permissionChecksDisabled > 0)
    }

    @Test
    fun bannerIsPlacedAfterItsDelayAndShown() {
        val root = FrameLayout(activity)
        var loadedHeight = 0
        activity.jAds {
            banner {
                delay { 500L }
                type { JBannerType.SMART }
                rootLayout { root }
                callbacks { loaded { height, _ -> loadedHeight = height } }
            }
        }
        // After 100 ms of the 500 ms delay nothing has been added. Another 500 ms, 600 in all,
        // passes the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, root.childCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(root.getChildAt(0) is BannerView)
        assertTrue(Appodeal.smartBannersEnabled)
        assertEquals(listOf(JAdsType.BANNER.type), Appodeal.shown)
        // The test calls the registered banner callbacks itself; the height of 50 must reach the
        // loaded lambda.
        Appodeal.registeredBannerCallbacks!!.onBannerLoaded(50, false)
        assertEquals(50, loadedHeight)
    }

    @Test
    fun interstitialShowsOnlyPastMaxClicks() {
        val preferences = activity.getSharedPreferences("jads", Context.MODE_PRIVATE)
        // With maxClicks 2, the first two calls only count, leaving jads_counter at 2. The third
        // call shows the interstitial and resets the counter to 0.
        repeat(2) {
            activity.jAds { interstital { maxClicks { 2 } } }
            idle()
        }
        assertTrue(Appodeal.shown.isEmpty())
        assertEquals(2, preferences.getInt("jads_counter", -1))

        activity.jAds { interstital { maxClicks { 2 } } }
        idle()
        assertEquals(listOf(JAdsType.INTERSTITIAL.type), Appodeal.shown)
        assertEquals(0, preferences.getInt("jads_counter", -1))
    }

    @Test
    fun resumeAndDestroyReachTheSdk() {
        // Only create() is called, so the instance exists before start and resume reach it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val jAds = JAds.getInstance(controller.get())
        controller.get().jAds { }

        controller.start().resume()
        assertEquals(listOf(JAdsType.NONE.type), Appodeal.resumed)
        assertEquals(0, Appodeal.destroyedTypes)
        controller.pause().stop().destroy()

        // Destroying the activity passes the initBanners() types to the SDK.
        assertEquals(JAdsType.initBanners(), Appodeal.destroyedTypes)
        // The destroyed activity's instance differs from the setUp activity's, while repeated
        // lookups for one activity return the same instance.
        assertNotSame(jAds, JAds.getInstance(activity))
        assertSame(JAds.getInstance(activity), JAds.getInstance(activity))
    }
}
