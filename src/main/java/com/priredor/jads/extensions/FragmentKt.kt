/*
 * Fragment versions of the Activity helpers: each one casts the host activity to AppCompatActivity
 * and delegates to the matching function.
 */
package com.priredor.jads.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.priredor.jads.JAds
import com.priredor.jads.banner.JBanner
import com.priredor.jads.exceptions.JAdsException
import com.priredor.jads.interstital.JInterstital

fun Fragment.jAds(jAds: JAds.() -> Unit) {
    // A detached fragment has a null activity, so it fails the same way as a non-AppCompat host:
    // JAdsException is thrown.
    val activity = activity as? AppCompatActivity
        ?: throw JAdsException("Activity must bem an 'AppCompatActivity'")
    activity.jAds(jAds)
}

fun Fragment.showInterstital(interstital: JInterstital.() -> Unit = {}) {
    val activity = activity as? AppCompatActivity
        ?: throw JAdsException("Activity must bem an 'AppCompatActivity'")
    activity.showInterstital(interstital)
}

fun Fragment.showBanner(banner: JBanner.() -> Unit) {
    val activity = activity as? AppCompatActivity
        ?: throw JAdsException("Activity must bem an 'AppCompatActivity'")
    activity.showBanner(banner)
}
