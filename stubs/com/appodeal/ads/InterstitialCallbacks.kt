// Stand-in for the Appodeal ads SDK (com.appodeal.ads), which no registry serves: only the members
// that jads calls. An ads network is not rebuilt: the interstitial's callbacks.
package com.appodeal.ads

interface InterstitialCallbacks {
    fun onInterstitialLoaded(isPreCached: Boolean)
    fun onInterstitialFailedToLoad()
    fun onInterstitialShown()
    fun onInterstitialShowFailed()
    fun onInterstitialClicked()
    fun onInterstitialClosed()
    fun onInterstitialExpired()
}
