/*
 * Reaches the action bar title and the navigation controller from a fragment. The title helpers
 * give null or do nothing unless the activity is an AppCompatActivity with a support action bar.
 */
package com.priredor.jhelpers.extensions.fragment

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.getActionBarTitle(): CharSequence? = (activity as? AppCompatActivity)?.supportActionBar?.title

fun Fragment.setActionBarTitle(title: CharSequence?) {
    (activity as? AppCompatActivity)?.supportActionBar?.title = title
}

/** The controller of the navigation host [navHostId], in this fragment or else in its activity. */
fun Fragment.getNavController(@IdRes navHostId: Int): NavController? {
    val host = childFragmentManager.findFragmentById(navHostId)
        ?: activity?.supportFragmentManager?.findFragmentById(navHostId)
    // Null when no fragment has that id, or when the one found is not a NavHostFragment.
    return (host as? NavHostFragment)?.navController
}
