package com.priredor.jtemplateapp

import android.os.Looper
import blogserver.BlogServer
import com.priredor.jtemplateapp.database.AppDatabase
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import com.priredor.jtemplateapp.mvvm.splash.SplashActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's tests run against the REST stand-in on the port of the `base_url` setting. */
abstract class AppTest {

    protected var server: BlogServer? = null

    @Before
    fun startServer() {
        // The next getInstance must not hand back the database, and its rows, from the last test.
        AppDatabase.destroyInstance()
        // PORT must match the base_url setting.
        server = BlogServer(PORT)
    }

    @After
    fun stopServer() {
        server?.close()
    }

    /** Runs the main looper until [value] gives something, while the server and Room work on their threads. */
    protected fun <T> await(value: () -> T?): T {
        // Up to 500 rounds of idle plus a 10 ms sleep, about 5 s, before it times out.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return leaves await itself at the first non-null value.
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The main activity once the side menu has come from the server into Room. */
    protected fun mainActivity(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The intent the splash started, with its extras, opens MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, await { shadowOf(splash).nextStartedActivity }).setup().get()
        await { main.activityBinding.navigationView.items.takeIf { it.isNotEmpty() } }
        return main
    }

    protected val MainActivity.navController get() = findNavController(R.id.nav_host_main_fragment)

    /** The fragment of the current destination, once its view is created. */
    protected fun MainActivity.current(): Fragment = await {
        // The nav host's primary navigation fragment is the current destination. It is taken only
        // once its view exists.
        supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment)!!.childFragmentManager.primaryNavigationFragment
            ?.takeIf { it.view != null }
    }

    companion object {
        const val PORT = 8086
    }
}
