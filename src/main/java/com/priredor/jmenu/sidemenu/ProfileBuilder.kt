package com.priredor.jmenu.sidemenu

import android.view.View
import com.priredor.jmenu.annotations.JMenuMarker
import com.priredor.jmenu.views.JSideNavigationView

/**
 * The profile header of the side menu: the default header, shown.
 */
@JMenuMarker
class ProfileBuilder internal constructor(private val menu: JSideNavigationView) {

    internal fun build() {
        menu.binding.sideMenuHeaderLayout.rootHeader.visibility = View.VISIBLE
    }
}
