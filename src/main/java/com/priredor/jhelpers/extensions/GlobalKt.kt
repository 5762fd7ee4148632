package com.priredor.jhelpers.extensions

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.priredor.jhelpers.R
import com.priredor.jhelpers.application.JApplication

/** The running [JApplication]. */
fun getAppInstance(): JApplication? = JApplication.instance

/** Runs [action] on the main thread. */
fun runOnUiThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post(action)
}

/** This colour with [opacity] percent of alpha. */
fun Int.withOpacity(opacity: Int): Int = ColorUtils.setAlphaComponent(this, opacity * 255 / 100)

/** True when the drawer is open. */
fun DrawerLayout?.isOpen(): Boolean = this?.isDrawerOpen(GravityCompat.START) == true

/**
 * Sets up the toggle of [drawerLayout] on the activity's toolbar; with [pushContent] the drawer pushes
 * [activityRoot] aside instead of covering it.
 */
fun createActionBarDrawerToggle(
    drawerLayout: DrawerLayout,
    activity: Activity?,
    toolbar: Toolbar?,
    activityRoot: View,
    pushContent: Boolean = false,
    @ColorInt scrimColor: Int = 0x99000000.toInt(),
    elevation: Int = 10,
    onDrawerSlide: ((View, Float) -> Unit)? = null
): ActionBarDrawerToggle {
    if (activity == null) throw RuntimeException("You must have an activity")
    if (toolbar == null) throw RuntimeException("You must have a toolbar")
    val toggle = object : ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.app_name, R.string.app_name) {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            super.onDrawerSlide(drawerView, slideOffset)
            if (pushContent) {
                activityRoot.translationX = drawerView.width * slideOffset
            }
            onDrawerSlide?.invoke(drawerView, slideOffset)
        }
    }
    drawerLayout.addDrawerListener(toggle)
    drawerLayout.setScrimColor(scrimColor)
    drawerLayout.drawerElevation = drawerLayout.context.resources.displayMetrics.density * elevation
    toggle.syncState()
    return toggle
}
