/*
 * Activities implement this so that fragments' getNavigationView extensions can reach their
 * navigation view.
 */
package com.priredor.jmenu.callbacks

import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.views.JNavigationView

interface JNavigationViewCallbacks<B: ViewBinding> {
    fun getNavigationView(): JNavigationView<out B>
}
