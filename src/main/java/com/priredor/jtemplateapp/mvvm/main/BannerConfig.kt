/*
 * Sets the banner type and its callbacks; the callbacks receive this config, which links back to
 * the ads config.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.banner.JBanner

internal class BannerConfig(val ads: AdsConfig) : (JBanner) -> Unit {

    override fun invoke(builder: JBanner) = builder.run {
        type(BannerTypeConfig)
        callbacks(BannerCallbacks(this@BannerConfig))
    }
}
