@file:JvmName("DrawerLayoutKt")

package com.priredor.jmenu.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.priredor.jmenu.R

/**
 * This setting can be used to set up the top bar drawer without handling much of the setup.
 * This method will setup the whole view.
 * @param activity to setup the action bar.
 * @param rootView to translate the view if the main content is suppose to move aside og get shrunk.
 * @param pushContent pushing the content to the side and not shrinking the content instead.
 * @param onDrawerSlide callback call when the drawer is sliding.
 */
fun DrawerLayout.createActionBarDrawerToggle(
	activity: Activity?,
	toolbar: Toolbar?,
	rootView: View,
	pushContent : Boolean = false,
	@ColorInt scrimColor: Int = 0x99000000.toInt(),
	elevation: Int = 10,
	onDrawerSlide: ((View, Float) -> Unit)? = null
): ActionBarDrawerToggle{
	// Both checks fail fast, since the toggle cannot be built without an activity and a toolbar.
	if(activity == null) throw RuntimeException("You must have an activity")
	if(toolbar == null) throw RuntimeException("You must have a toolbar")
	val toggle = object : ActionBarDrawerToggle(activity, this, toolbar, R.string.app_name, R.string.app_name) {
			override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
				super.onDrawerSlide(drawerView, slideOffset)
				if (pushContent) {
					// The content shifts by the visible part of the drawer; a 300px drawer at
					// offset 0.5 moves it 150px.
					rootView.translationX = drawerView.width * slideOffset
				}
				onDrawerSlide?.invoke(drawerView, slideOffset)
			}
		}
	addDrawerListener(toggle)
	// Elevation is in dp: with density 2.0, the default 10 becomes 20px.
	val elevationScale = context.resources.displayMetrics.density * elevation
	setScrimColor(scrimColor)
	setDrawerElevation(elevationScale)
	// syncState runs after setup so the toolbar icon matches the drawer's current state.
	toggle.syncState()
	return toggle
}
