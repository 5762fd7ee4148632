package com.priredor.jads.extensions

import android.content.SharedPreferences

private const val COUNTER = "jads_counter"

internal fun SharedPreferences.setCounter(counter: Int) = edit().putInt(COUNTER, counter).apply()

internal fun SharedPreferences.getCounterPlusOne() = getInt(COUNTER, 0) + 1

// Counts clicks; once the count passes maxClicks it is reset and true is returned
internal fun SharedPreferences.shouldShowInterstitial(maxClicks: Int) =
    if (getCounterPlusOne() > maxClicks) {
        setCounter(0)
        true
    } else {
        setCounter(getCounterPlusOne())
        false
    }
