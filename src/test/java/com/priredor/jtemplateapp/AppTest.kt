package com.priredor.jtemplateapp

import android.os.Looper
import blogserver.BlogServer
import com.priredor.jtemplateapp.database.AppDatabase
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** The app's tests run against the REST stand-in on the port of the `base_url` setting. */
abstract class AppTest {

    protected var server: BlogServer? = null

    @Before
    fun startServer() {
        AppDatabase.destroyInstance()
        server = BlogServer(PORT)
    }

    @After
    fun stopServer() {
        server?.close()
    }

    /** Runs the main looper until [value] gives something, while the server and Room work on their threads. */
    protected fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    companion object {
        const val PORT = 8086
    }
}
