@file:JvmName("FragmentKt")

package com.priredor.jmenu.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.callbacks.JNavigationViewCallbacks
import com.priredor.jmenu.exceptions.JMenuException
import com.priredor.jmenu.views.JBottomNavigationView
import com.priredor.jmenu.views.JNavigationView
import com.priredor.jmenu.views.JSideNavigationView

/**
 * Extension function to be able to access and control the navigation view from the fragment.
 * Do note that there is a limitation to the function in which the activity must implement the
 * interface of [JNavigationViewCallbacks] other wise it will throw a [JMenuException]
 * @throws JMenuException if the activity does not implement the [JNavigationViewCallbacks]
 */
fun <B : ViewBinding> Fragment.getNavigationView(): JNavigationView<out B> {
    // Throws unless the activity is both an AppCompatActivity and a JNavigationViewCallbacks; a
    // detached fragment has no activity and also throws. The cast to B is unchecked.
    return if (activity is AppCompatActivity && activity is JNavigationViewCallbacks<*>)
        (activity as JNavigationViewCallbacks<B>).getNavigationView()
    else throw JMenuException(
        "The activity must implement 'JNavigationViewCallbacks'"
    )
}

/**
 * Quick way of getting the bottom navigation view subclass of the actual navigation view.
 * This method does require that the activity implements the [JNavigationViewCallbacks] if not the
 * [getNavigationView] will throw the [JMenuException]
 */
fun Fragment.getBottomNavigationView() = getNavigationView<ViewBinding>() as? JBottomNavigationView

/**
 * Quick way of getting the side navigation view subclass of the actual navigation view.
 * This method does require that the activity implements the [JNavigationViewCallbacks] if not the
 * [getNavigationView] will throw the [JMenuException]
 */
fun Fragment.getSideNavigationView() = getNavigationView<ViewBinding>() as? JSideNavigationView
