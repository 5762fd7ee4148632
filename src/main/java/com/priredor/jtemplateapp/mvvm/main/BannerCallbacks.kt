package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.banner.JBannerCallbacksBuilder

internal class BannerCallbacks(val banner: BannerConfig) : (JBannerCallbacksBuilder) -> Unit {

    override fun invoke(builder: JBannerCallbacksBuilder) = builder.run {
        loaded(MainActivityInitAppodealClosure1x3x2x1(this@BannerCallbacks))
        failedToLoad(BannerFailedToLoadAction(this@BannerCallbacks))
    }
}
