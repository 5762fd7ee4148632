package com.priredor.jtemplateapp.mvvm.main

/* When the banner fails to load, remove the padding of the root and the navigation view. */
internal class BannerFailedToLoadAction(private val callbacks: BannerCallbacks) : () -> Unit {
    
    /**
     * Clears all four sides on both views, not just the bottom edge.
     */
    override fun invoke() {
        callbacks.banner.ads.activity.binding.root.setPadding(0, 0, 0, 0)
        callbacks.banner.ads.activity.binding.navigationView.setPadding(0, 0, 0, 0)
    }
}
