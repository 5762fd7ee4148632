package com.priredor.jwidgets.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 *  Rotates a floating action button to 135 degrees, or back to 0 degrees.
 *  @param isRotate true to rotate the button to 135 degrees, false to rotate it back to 0.
 *  @return the given [isRotate]
 */
@Suppress("unused")
fun View.rotateFab(isRotate: Boolean): Boolean {
    // Rotation is absolute, so repeated calls with the same flag leave the button where it is.
    this.animate().setDuration(200).rotation(if (isRotate) 135f else 0f)
    return isRotate
}

/**
 * Animates into the view providing a swipe from bottom animation.
 */
@Suppress("unused")
fun View.showIn() {
    visibility = View.VISIBLE
    alpha = 0f
    // Starts one full height below; a view not yet laid out has height 0 and only fades in.
    translationY = height.toFloat()
    // The empty listener replaces the one set by showOut, so a late onAnimationEnd cannot hide the
    // view again.
    animate().setDuration(200).translationY(0f).setListener(object : AnimatorListenerAdapter() {
    }).alpha(1f).start()
}

/**
 * Animates out of the view providing a swift swipe to bottom animation
 */
@Suppress("unused")
fun View.showOut() {
    visibility = View.VISIBLE
    alpha = 1f
    translationY = 0f
    animate().setDuration(200).translationY(height.toFloat())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hidden only after the slide ends, so the exit stays visible.
                visibility = View.GONE
                super.onAnimationEnd(animation)
            }
        }).alpha(0f).start()
}

/**
 * Initialises the view as hidden by calling `showOut`.
 */
@Suppress("unused")
fun View.init() {
    showOut()
}
