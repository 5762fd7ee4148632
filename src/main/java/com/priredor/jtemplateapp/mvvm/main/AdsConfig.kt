/*
 * Configures the JAds builder in order (init, settings, then banner), handing itself down so
 * nested configs can reach the activity.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.JAds

internal class AdsConfig(val activity: MainActivity) : (JAds) -> Unit {

    /**
     * Configure the ad provider.
     */
    override fun invoke(builder: JAds) = builder.run {
        init(AdsInitConfig(this@AdsConfig))
        settings(AdsSettingsConfig)
        banner(BannerConfig(this@AdsConfig))
    }
}
