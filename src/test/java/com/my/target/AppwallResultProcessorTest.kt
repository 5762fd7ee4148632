/*
 * Robolectric tests of ab.m().a against the app's cache directory. They check the returned object,
 * the JSON text left in mytargetcache/mytrg_<slot>.json, and what iw.loaded collects.
 */
package com.my.target

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.my.target.common.models.ImageData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppwallResultProcessorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val icon = ImageData("https://example.org/icon.png")
    private val status = ImageData("https://example.org/status.png")
    /**
     * Only the first card is given both images; the second keeps whatever cy() starts with.
     */
    private val card = cy().apply { this.icon = this@AppwallResultProcessorTest.icon; statusIcon = status }
    private val ad = dj(JSONObject().put("banners", "x"), false, listOf(card, cy()))

    /**
     * Slot 7 reads mytargetcache/mytrg_7.json under the cache dir.
     */
    private fun cached(slot: Int) = File(context.cacheDir, "mytargetcache/mytrg_$slot.json")

    /**
     * iw.loaded is shared by every test, so it is emptied before each one.
     */
    @Before
    fun clear() = iw.loaded.clear()

    @Test
    fun cachesTheJsonAndPreloadsEveryPresentIcon() {
        val result = ab.m().a(ad, a(7, 60L, 0), context)

        assertSame(ad, result)
        assertEquals(ad.cm().toString(), cached(7).readText())
        // The order is checked as well: status before icon.
        assertEquals(listOf(status, icon), iw.loaded)
    }

    @Test
    fun noCachePeriodWritesNothingAndPolicyTwoLoadsNothing() {
        ab.m().a(ad, a(8, 0L, 2), context)

        // Slot 8 is not written by the other test, so a file left over from it cannot make this
        // check pass or fail.
        assertFalse(cached(8).exists())
        assertTrue(iw.loaded.isEmpty())
    }
}
