/*
 * Launches the app the way the launcher does and prints what the main screen shows. The package
 * manager's launch intent names the first activity; Robolectric builds it, and its next started
 * intent then builds MainActivity. await keeps idling the main looper until the side menu and the
 * article grid have content. The decor view is then drawn into a bitmap, which gets real pixels
 * because GraphicsMode is NATIVE.
 */
package com.priredor.jtemplateapp

import android.graphics.Bitmap
import android.graphics.Canvas
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (see the README): with the REST stand-in on this machine, Robolectric starts `App` and the
 * manifest's launcher activity as Android would, follows the splash to the main screen, prints what it shows and
 * saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher).setup().get()
        println("Started ${app.javaClass.simpleName}, then ${splash.javaClass.simpleName}")
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val menu = await { main.activityBinding.navigationView.items.takeIf { it.isNotEmpty() } }
        println("${main.javaClass.simpleName} shows the toolbar title \"${main.splitToolbar.titleText}\"")
        println("Side menu: ${menu.joinToString { it.title.orEmpty() }}")
        val grid = main.current().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.priredor.jhelpers.R.id.recycler_view)
        println("Article grid: ${await { grid.adapter!!.itemCount.takeIf { it > 0 } }} articles")
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; outputStream throws if the target folder
        // does not exist.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/main-screen.png")
    }
}
