/*
 * Moves views with the interpolator of a BottomMenuAnimation. translateIndicator sets the view's
 * absolute position on each animation frame. translateY plays a vertical view animation and passes
 * the view to start and end callbacks.
 */
package com.priredor.jmenu.extensions

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.priredor.jmenu.enums.BottomMenuAnimation
import com.priredor.jmenu.enums.interpolator

fun View.translateIndicator(
    from: Float, 
    to: Float, 
    duration: Long, 
    animationType: BottomMenuAnimation,
    isSideMenu: Boolean
) {
    // The animated values are absolute coordinates in the parent, not offsets. So from and to must
    // be positions, such as another item's x.
    ValueAnimator.ofFloat(from, to).run {
        this.duration = duration
        interpolator = animationType.interpolator
        addUpdateListener {
            if (isSideMenu) {
                // in side menus, the indicator translates vertically
                y = it.animatedValue as Float
            } else {
                x = it.animatedValue as Float
            }
        }
        start()
    }
}

fun View.translateY(
    from: Float, to: Float, duration: Long,
    animationType: BottomMenuAnimation, onStart: (View) -> Unit = {}, onEnd: (View) -> Unit = {}) {
    
    // These deltas are offsets from the view's laid-out place and only shift its drawing, not its
    // layout position.
    TranslateAnimation(0f, 0f, from, to).run {
        this.duration = duration
        interpolator = animationType.interpolator
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) = onStart(this@translateY)
            override fun onAnimationEnd(animation: Animation?) = onEnd(this@translateY)
        })
        // The animation starts on the receiver, so onStart and onEnd get that same view.
        this@translateY.startAnimation(this)
    }
}
