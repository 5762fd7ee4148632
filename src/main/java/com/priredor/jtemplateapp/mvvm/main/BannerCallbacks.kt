/*
 * Registers the banner's loaded and failed-to-load actions, passing itself so each action can walk
 * banner, ads and activity back to the activity.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.banner.JBannerCallbacksBuilder

internal class BannerCallbacks(val banner: BannerConfig) : (JBannerCallbacksBuilder) -> Unit {

    override fun invoke(builder: JBannerCallbacksBuilder) = builder.run {
        loaded(BannerLoadedAction(this@BannerCallbacks))
        failedToLoad(BannerFailedToLoadAction(this@BannerCallbacks))
    }
}
