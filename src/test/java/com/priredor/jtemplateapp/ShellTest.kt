/*
 * Tests the app shell around the content screens: the splash storing the menu in AppDatabase and
 * handing over to MainActivity, its retry and no-network paths, the drawer's navigation and back
 * handling, and how the ads are started, shown and released. Before each test, resetAds clears the
 * ad singletons and the Appodeal values. These are static and would otherwise carry results from
 * an earlier test into the asserts. Time moves only when the main Looper is idled for a set
 * duration, so delayed work runs only after those calls.
 */
package com.priredor.jtemplateapp

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import blogserver.BlogServer
import com.appodeal.ads.Appodeal
import com.priredor.jads.JAds
import com.priredor.jads.JAdsBuilder
import com.priredor.jtemplateapp.database.AppDatabase
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import com.priredor.jtemplateapp.mvvm.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.priredor.jads.enums.JAdsType
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShellTest : AppTest() {

    @Before
    fun resetAds() {
        // Destroys the ad library's own database singleton, which is a different class from the
        // app's AppDatabase.
        com.priredor.jads.database.AppDatabase.destroyInstance()
        for (type in listOf(JAds::class.java, JAdsBuilder::class.java)) {
            // Reflection clears the thisInstance field of both JAds and JAdsBuilder; set takes
            // null as the receiver, which works only because the field is static.
            type.getDeclaredField("thisInstance").apply { isAccessible = true }.set(null, null)
        }
        // Resets the values that the ad tests read back: the key, the list of shown ads and the
        // destroyedTypes count.
        Appodeal.apply { key = null; shown.clear(); destroyedTypes = 0 }
    }

    @Test
    fun splashStoresTheMenuAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // await returns the started intent once the splash has finished loading and launched the
        // next screen.
        val next = await { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // getMenusSuspend is a suspend call, so runBlocking waits for it; the stored menu must
        // start with Início.
        val menu = runBlocking { AppDatabase.getInstance().navigationItemsDao().getMenusSuspend() }
        assertEquals("Início", menu.first().title)
    }

    @Test
    fun splashWithTheServerDownOffersTryAgain() {
        server!!.close()
        // setup runs create, start and resume, so the splash begins loading at once against the
        // closed server.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val tryAgain = splash.findViewById<View>(R.id.try_again_ll)
        await { tryAgain.takeIf { it.visibility == View.VISIBLE } }

        server = BlogServer(PORT)
        splash.findViewById<View>(R.id.try_again_bt).performClick()
        // The try-again panel hides as soon as the button is clicked, before the new load
        // completes.
        assertEquals(View.GONE, tryAgain.visibility)
        assertEquals(MainActivity::class.java.name, await { shadowOf(splash).nextStartedActivity }.component!!.className)
    }

    @Test
    fun splashWithNoConnectionShowsTheErrorText() {
        server!!.close()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, the splash puts error_blog_api into its error text, shows the
        // try-again panel and hides the progress bar.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val error = splash.findViewById<TextView>(R.id.text_error_tv)
        await { error.text.takeIf { it.isNotEmpty() } }
        assertEquals(splash.getString(R.string.error_blog_api), error.text.toString())
        assertTrue(error.isShown)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.try_again_ll).visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.splash_loading_pb).visibility)
    }

    /** Robolectric draws no frames: steps the drawer's slide as drawing would, until it is [open] or not. */
    private fun DrawerLayout.slide(open: Boolean) {
        // At most 100 steps of 16 ms each, 1.6 s of clock, before giving up.
        repeat(100) {
            if (isDrawerOpen(GravityCompat.START) == open) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // computeScroll lets the drawer continue its settling slide for the time just idled.
            computeScroll()
        }
        throw AssertionError("the drawer is still " + if (open) "closed" else "open")
    }

    @Test
    fun sideMenuNavigatesClosesTheDrawerAndBackReturnsHome() {
        val main = mainActivity()
        val nav = main.findNavController(R.id.nav_host_main_fragment)
        val menu = main.activityBinding.navigationView
        val drawer = main.activityBinding.drawerLayout
        // mapOf keeps insertion order, so Início is visited last and the back checks below start
        // from mainFragment.
        val destinations = mapOf("Dúvidas" to R.id.doubtsFragment, "Dicas" to R.id.submenuFragment, "Definições" to R.id.settingsFragment, "Início" to R.id.mainFragment)
        for ((title, destination) in destinations) {
            drawer.openDrawer(GravityCompat.START)
            drawer.slide(open = true)
            val item = menu.items.first { it.title == title }
            menu.onItemClick!!(item, menu.items.indexOf(item))
            // Idles 300 ms so that work posted by the click runs before the destination is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // The title is passed as the assert message, naming the item that failed.
            assertEquals(title, destination, nav.currentDestination!!.id)
            drawer.slide(open = false)
            // Screens reached from the menu leave the drawer unlocked; search, below, locks it
            // closed.
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        }

        // back closes the open drawer and stays where it is
        drawer.openDrawer(GravityCompat.START)
        drawer.slide(open = true)
        main.onBackPressed()
        drawer.slide(open = false)
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        assertTrue(!main.isFinishing)

        // Opening index 1 and marking it selected sets up a back press from a non-home item: back
        // must land on mainFragment and reset the selection to 0.
        menu.onItemClick!!(menu.items[1], 1)
        menu.selectedPosition = 1
        main.onBackPressed()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        assertEquals(0, menu.selectedPosition)

        nav.navigate(R.id.searchFragment)
        // On search the drawer is in LOCK_MODE_LOCKED_CLOSED, so it cannot be opened there.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun mainReleasesTheAdsWhenDestroyed() {
        // no menu yet, so the ads were never started on this screen
        runBlocking { AppDatabase.getInstance().navigationItemsDao().deleteAll() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.destroy()
        assertEquals(null, Appodeal.key)
        // Even with the ads never started, destroying Main leaves the key null and destroyedTypes
        // equal to JAdsType.initBanners().
        assertEquals(JAdsType.initBanners(), Appodeal.destroyedTypes)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun aLoadedBannerLeavesRoomForItsHeightInDp() {
        val main = mainActivity()
        // Two seconds of clock let delayed ad start-up run, which registers the banner callbacks
        // read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Appodeal.registeredBannerCallbacks!!.onBannerLoaded(50, false)
        assertEquals(100, main.activityBinding.root.paddingBottom)
    }

    @Test
    fun socialItemOpensItsPageAndTheBannerIsAskedOfTheAds() {
        val main = mainActivity()
        // The social strip is the first child of bottom_layout_side_menu_ll; it is laid out at 600
        // by 200 px so that its holders exist.
        val strip = main.findViewById<android.widget.LinearLayout>(com.priredor.jmenu.R.id.bottom_layout_side_menu_ll)
            .getChildAt(0) as RecyclerView
        strip.measure(0, 0)
        strip.layout(0, 0, 600, 200)
        // Position 3 opens its page with ACTION_VIEW; for position 0, the test checks only that
        // the URL contains one word, not the full address.
        strip.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://examplepage.example/", intent.dataString)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.contains("facebook"))

        // After two seconds, the ads have started with the key from resources, smart banners are
        // on and at least one ad has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(main.getString(R.string.appodeal_key), Appodeal.key)
        assertTrue(Appodeal.smartBannersEnabled)
        assertTrue(Appodeal.shown.isNotEmpty())
    }
}
