/*
 * Sets the side menu's selected item color on the theme builder and the navigation view's
 * background color; both are lambdas, so each color resource is read from the activity when the
 * lambda runs.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jwidgets.extensions.color
import com.priredor.jmenu.builders.ThemeBuilder
import com.priredor.jmenu.views.JSideNavigationView
import com.priredor.jtemplateapp.R

internal class SideMenuThemeConfig(private val view: JSideNavigationView, private val activity: MainActivity) : (ThemeBuilder) -> Unit {

    override fun invoke(builder: ThemeBuilder) = builder.run {
        selectedColor { activity.color(R.color.side_menu_item_selected_color) }
        view.backgroundColor { activity.color(R.color.side_menu_background_color) }
    }
}
