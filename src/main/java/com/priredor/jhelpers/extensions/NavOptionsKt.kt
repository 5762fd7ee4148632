package com.priredor.jhelpers.extensions

import androidx.navigation.NavOptions
import com.priredor.jhelpers.R

/**
 * Each call returns a new builder. Setters such as setPopUpTo change the builder they are called
 * on, so a shared instance would carry those settings into other navigations.
 */
fun navOptionsBuilder() = NavOptions.Builder()

/**
 * Sets transitions between fragments through a builder instance
 *
 * @param enter To animate incoming screen to the center
 * @param exit To animate the destination to exit the screen
 * @param popEnter To pop a screen to the destination
 * @param popExit To animate the current screen to exit
 *
 * @return a NavOptions.Builder with custom animations that should be used to navigate to a new screen
 */
fun setAnimationsBuilder(enter: Int, exit: Int, popEnter: Int, popExit: Int): NavOptions.Builder =
    navOptionsBuilder()
        .setEnterAnim(enter)
        .setExitAnim(exit)
        .setPopEnterAnim(popEnter)
        .setPopExitAnim(popExit)

/**
 * Gets the default animations set to be used if default instance is desired
 *
 * @return a NavOptions.Builder with default animations between fragments transitions
 */
fun setDefaultAnimationBuilder(): NavOptions.Builder = setAnimationsBuilder(
    R.anim.nav_default_enter_anim,
    R.anim.nav_default_exit_anim,
    R.anim.nav_default_pop_enter_anim,
    R.anim.nav_default_pop_exit_anim
)

/**
 * Gets the fragment open and close animations set
 *
 * @return a NavOptions.Builder with custom animations between fragments transitions
 */
fun setOpenFragmentAnimationBuilder(): NavOptions.Builder = setAnimationsBuilder(
    R.anim.fragment_open_enter,
    R.anim.fragment_open_exit,
    R.anim.fragment_close_enter,
    R.anim.fragment_close_exit
)
