package com.priredor.jads.interstital

import android.app.Activity
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.appodeal.ads.Appodeal
import com.priredor.jads.JAds
import com.priredor.jads.extensions.shouldShowInterstitial

/**
 * This class is the interstital ad class
 */
class JInterstital(private val preferences: SharedPreferences) {
    private var delay: Long = 0
    private var type: JInterstitalType = JInterstitalType.INTERSTITAL
    private var maxClicks: Int = 25
    private var callbacks: JInterstitalCallbacksBuilder? = null

    /**
     * Use this method to put a delay on showing the interstitial ads
     * @param delay the delay in milli-seconds
     */
    fun delay(delay: () -> Long) {
        // The lambda runs once, here, and only its result is stored, so later changes to whatever
        // it reads are not picked up.
        this.delay = delay.invoke()
    }

    /**
     * Use this method to set the interstital type
     * @param type, accepts INTERSTITAL or NON_SKIPPABLE_VIDEO
     */
    fun type(type: () -> JInterstitalType) {
        this.type = type.invoke()
    }


    /**
     * Use this method to set max number of button clicks before showing an ad
     * @param maxClicks
     */
    fun maxClicks(maxClicks: () -> Int) {
        this.maxClicks = maxClicks.invoke()
    }

    /**
     * Use this method to convert state changes in the interstital ads to a callback
     */
    fun callbacks(callbacks: JInterstitalCallbacksBuilder.() -> Unit) {
        val builder = JInterstitalCallbacksBuilder().apply(callbacks)
        this.callbacks = builder
    }

    /**
     * Use this method to show ads, after calling @see callbacks it will give you the result of the add show
     */
    fun show(activity: Activity) {
        // Initialization runs on every call, even when the click check below decides no ad is
        // shown.
        Appodeal.initialize(activity, JAds.key, type.type)
        if (preferences.shouldShowInterstitial(maxClicks)) {
            // Posted to the main looper so the ad is shown on the main thread after delay
            // milliseconds; a delay of 0 still posts.
            Handler(Looper.getMainLooper()).postDelayed({
                Appodeal.show(activity, type.type)
                callbacks?.build()
            }, delay)
        }
    }
}
