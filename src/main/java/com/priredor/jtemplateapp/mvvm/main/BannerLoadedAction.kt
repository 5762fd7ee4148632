package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jhelpers.extensions.context.convertDpToPixel

internal class MainActivityInitAppodealClosure1x3x2x1(private val closure: BannerCallbacks) : (Int, Boolean) -> Unit {
    override fun invoke(height: Int, isShow: Boolean) {
        val activity = closure.banner.ads.activity
        activity.activityBinding.root.setPadding(0, 0, 0, activity.convertDpToPixel(height.toFloat()))
        activity.activityBinding.navigationView.setPadding(0, 0, 0, activity.convertDpToPixel(height.toFloat()))
    }
}
