package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.banner.JBannerType

object MainActivityInitAppodealClosure1x3x1 : () -> JBannerType {
    override fun invoke() = JBannerType.SMART
}
