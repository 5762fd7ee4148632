package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.JAds

internal class MainActivityInitAppodealClosure(val activity: MainActivity) : (JAds) -> Unit {

    /**
     * Configure the ad provider.
     */
    override fun invoke(builder: JAds) = builder.run {
        init(MainActivityInitAppodealClosure1x1(this@MainActivityInitAppodealClosure))
        settings(MainActivityInitAppodealClosure1x2)
        banner(BannerConfig(this@MainActivityInitAppodealClosure))
    }
}
