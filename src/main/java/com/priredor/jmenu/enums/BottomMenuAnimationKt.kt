/*
 * Maps each BottomMenuAnimation value to the Android interpolator that times the selection
 * background change. The getter builds a new instance on every read, and the exhaustive when
 * forces a case for any added value.
 */
@file:JvmName("BottomMenuAnimationKt")

package com.priredor.jmenu.enums

import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

/**
 * The interpolator used to animate the background selection.
 */
val BottomMenuAnimation.interpolator: Interpolator
    get() = when (this) {
        // NORMAL runs at constant speed, with no easing.
        BottomMenuAnimation.NORMAL -> LinearInterpolator()
        BottomMenuAnimation.ACCELERATE -> AccelerateInterpolator()
        BottomMenuAnimation.BOUNCE -> BounceInterpolator()
        BottomMenuAnimation.OVERSHOOT -> OvershootInterpolator()
    }
