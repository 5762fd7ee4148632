/*
 * When a banner loads, it adds bottom padding to the activity root and the drawer's navigation
 * view, so content is not hidden behind the banner.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jhelpers.extensions.context.convertDpToPixel

internal class BannerLoadedAction(private val callbacks: BannerCallbacks) : (Int, Boolean) -> Unit {
    override fun invoke(height: Int, isShow: Boolean) {
        val activity = callbacks.banner.ads.activity
        // The height in dp is converted to pixels with convertDpToPixel, and the same value is
        // applied to both views.
        activity.activityBinding.root.setPadding(0, 0, 0, activity.convertDpToPixel(height.toFloat()))
        activity.activityBinding.navigationView.setPadding(0, 0, 0, activity.convertDpToPixel(height.toFloat()))
    }
}
