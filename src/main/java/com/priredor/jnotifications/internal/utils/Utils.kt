/*
 * Helpers for random ids and grey secondary text.
 */
package com.priredor.jnotifications.internal.utils

import android.text.Html

import java.util.Random

object Utils {

    fun getRandomInt(): Int {
        // nextInt yields 0..MAX_VALUE-101, and adding 100 gives 100..MAX_VALUE-1.
        return Random().nextInt(Int.MAX_VALUE - 100) + 100
    }

    fun getAsSecondaryFormattedText(text: String?): CharSequence? {
        return text?.let {
            Html.fromHtml("<font color='#3D3D3D'>$it</font>")
        }
    }
}
