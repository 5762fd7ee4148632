/*
 * Navigation helpers for BaseActivityWithNavigation that forward to the NavController found by
 * navControllerId. The push overload that takes homeDestinationId first pops back to that
 * destination and keeps it on the stack, then navigates. pop treats a zero id as a plain one-step
 * back.
 */
package com.priredor.jhelpers.extensions.activity

import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.bases.activity.BaseActivityWithNavigation

fun <V : AndroidViewModel, B : ViewBinding> BaseActivityWithNavigation<V, B>.push(
    destinationId: Int,
    bundle: Bundle? = null,
    options: NavOptions? = null
) {
    return this.findNavController(navControllerId)
        .navigate(destinationId, bundle, options)
}

fun <V : AndroidViewModel, B : ViewBinding> BaseActivityWithNavigation<V, B>.push(
    destinationId: Int,
    homeDestinationId: Int,
    bundle: Bundle? = null
) {
    // Because inclusive is false, the home destination stays on the stack just below the new one.
    val builder = NavOptions.Builder().setPopUpTo(homeDestinationId, false).build()
    push(destinationId, bundle, builder)
}


fun <V : AndroidViewModel, B : ViewBinding> BaseActivityWithNavigation<V, B>.pop(
    homeDestinationId: Int = 0,
    inclusive: Boolean = false
) {
    // Zero is the default and means no target, so only the top entry is popped.
    if (homeDestinationId == 0) {
        this.findNavController(navControllerId).popBackStack()
    } else {
        this.findNavController(navControllerId).popBackStack(
            homeDestinationId,
            inclusive
        )
    }
}
