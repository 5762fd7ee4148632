/*
 * Sets JAds interstitial options through builder lambdas: a delay of 500 and a maxClicks of 15.
 */
package com.priredor.jtemplateapp.mvvm.details

import com.priredor.jads.JAds

object InterstitialConfig: (JAds) -> Unit{
    override fun invoke(ads: JAds) {
        ads.interstital {
            delay {
                500L
            }
            maxClicks {
                15
            }
        }
    }
}
