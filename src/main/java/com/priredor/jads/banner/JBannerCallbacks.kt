/*
 * Six banner events, one method each; a load reports height and pre-cache flag.
 */
package com.priredor.jads.banner

internal interface JBannerCallbacks {
    fun onJBannerClicked()
    fun onJBannerExpired()
    fun onJBannerFailedToLoad()
    fun onJBannerLoaded(height: Int, isPreCached: Boolean)
    fun onJBannerShown()
    fun onJBannerShownFailed()
}
