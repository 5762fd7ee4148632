package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.banner.JBanner

internal class BannerConfig(val ads: MainActivityInitAppodealClosure) : (JBanner) -> Unit {

    override fun invoke(builder: JBanner) = builder.run {
        type(MainActivityInitAppodealClosure1x3x1)
        callbacks(BannerCallbacks(this@BannerConfig))
    }
}
