/*
 * Each banner event as a value: a load carries height and pre-cache flag, the other five are
 * data-free singletons.
 */
package com.priredor.jads.banner

internal sealed class JBannerState {
    data class OnJBannerLoaded(val height: Int, val isPreCached: Boolean) : JBannerState()
    object OnJBannerFailedToLoad : JBannerState()
    object OnJBannerShown : JBannerState()
    object OnJBannerShownFailed : JBannerState()
    object OnJBannerExpired : JBannerState()
    object OnJBannerClicked : JBannerState()
}
