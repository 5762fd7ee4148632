// Stand-in for the Appodeal ads SDK (com.appodeal.ads), which no registry serves: only the members
// that jads calls. An ads network is not rebuilt: the banner's callbacks.
package com.appodeal.ads

interface BannerCallbacks {
    fun onBannerLoaded(height: Int, isPrecache: Boolean)
    fun onBannerFailedToLoad()
    fun onBannerShown()
    fun onBannerShowFailed()
    fun onBannerClicked()
    fun onBannerExpired()
}
