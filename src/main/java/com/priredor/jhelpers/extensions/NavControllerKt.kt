package com.priredor.jhelpers.extensions

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavOptions

/**
 * Extension to nav controller to define navigation parameters
 * All parameters have default values so if it is not used, a default configuration is used to navigate
 * The FragmentNavigator.Extras instance is used to share views between screens, for that purpose a view and a string representing its transition name is needed
 *
 * @param destinationId Id of the destination fragment
 * @param bundle Optional bundle
 * @param homeFragmentId HomeFragmentId pop all the fragments from the stack to the current fragment so it is not included
 * @param animationBuilder animation builder containing animations to be used in the transition between fragments
 * @param extras Optional extras with shared views
 *
 */
fun NavController.navigateWithAnimation(
    destinationId: Int,
    bundle: Bundle? = null,
    homeFragmentId: Int = 0,
    animationBuilder: NavOptions.Builder = setDefaultAnimationBuilder(),
    extras: FragmentNavigator.Extras? = null
) {

    // Zero means nothing is popped. Otherwise the back stack is popped down to homeFragmentId,
    // which stays on the stack. This changes the passed builder, so a reused builder keeps the
    // popUpTo for later navigations.
    if (homeFragmentId != 0) animationBuilder.setPopUpTo(homeFragmentId, false)

    navigate(destinationId, bundle, animationBuilder.build(), extras)
}

/**
 * Extension to nav controller to navigateTo fragment with shared elements
 *
 * @param destinationId Id of the destination fragment
 * @param sharedElements shared transition elements
 * @param bundle Optional bundle
 */
fun NavController.navigateWithSharedElements(
    destinationId: Int,
    sharedElements: Array<Pair<View, String>>,
    bundle: Bundle? = null
) {
    // Passing null NavOptions means no animations and no pop behaviour, so the transition relies
    // on the shared elements alone.
    navigate(destinationId, bundle, null, FragmentNavigatorExtras(*sharedElements))
}

/**
 * Use it to change start graph destination
 *
 * @param navGraphLayout resource to be used to change nav destination
 * @param destination Identifier of the destination to be updated
 * @param startBundle Optional bundle to be passed to the new start destination
 */
fun NavHostFragment.setStartDestination(
    navGraphLayout: Int,
    destination: Int,
    startBundle: Bundle? = null
) {
    // A new graph is inflated from the resource instead of changing the current one.
    this.navController
        .navInflater
        .inflate(navGraphLayout)
        .apply {
            this@setStartDestination
                .navController
                .setGraph(this.apply {
                    // The start destination must be set before setGraph, because setGraph
                    // navigates to it and passes it startBundle.
                    startDestination = destination
                },
                    startBundle)
        }
}
