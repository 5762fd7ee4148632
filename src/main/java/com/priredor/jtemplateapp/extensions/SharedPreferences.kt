/*
 * Keeps a call counter in preferences under KEY_NUM_COUNTS and uses it to show an interstitial
 * every twentieth call.
 */
package com.priredor.jtemplateapp.extensions

import android.content.SharedPreferences

fun SharedPreferences.setCounter (counter:Int){
    edit().putInt("KEY_NUM_COUNTS", counter).apply()
}

fun SharedPreferences.getCounterPlusOne():Int{
    return getInt("KEY_NUM_COUNTS", 0) + 1
}

// Increment the counter and show interstitial if required
fun SharedPreferences.shouldShowInterstitial(): Boolean {
    // Starting from a missing key (0), calls 1 to 19 store 1 to 19. The twentieth call sees
    // 19+1=20, resets the counter to 0 and returns true.
    val interstitialNeed = this.getCounterPlusOne() >= 20
    if (interstitialNeed) {
        System.out.print("Show Interstital")
        this.setCounter( 0 )
        return true
    } else {
        System.out.print("Counter ${this.getCounterPlusOne()}")
        this.setCounter(this.getCounterPlusOne())
    }
    return false
}
