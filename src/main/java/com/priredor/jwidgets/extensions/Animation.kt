/*
 * Plays a pulse animation, loaded from the library's own animation resource, on any View.
 */
package com.priredor.jwidgets.extensions

import android.view.View
import android.view.animation.AnimationUtils
import com.priredor.jwidgets.R

@Suppress("unused")
fun View.pulseAnimation() {
    // Loads the animation again on every call, using the view's own context.
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse))
}
