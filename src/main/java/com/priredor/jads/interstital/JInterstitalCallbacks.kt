package com.priredor.jads.interstital

/**
 * This interface contains all the interstital ad state changes
 */
interface JInterstitalCallbacks {
    /**
     * Called when Interstitial is loaded
     * @param isPreCached - true if the Interstitial is loaded from cache
     */
    fun onInterstitialLoaded(isPreCached: Boolean)

    /**
     * Called when Interstitial is failed to load
     */
    fun onInterstitialFailedToLoad()

    /**
     * Called when Interstitial is shown
     */
    fun onInterstitialShown()

    /**
     * Called when Interstitial failed to show
     */
    fun onInterstitialShowFailed()

    /**
     * Called when Interstitial is clicked
     */
    fun onInterstitialClicked()

    /**
     * Called when Interstitial is closed
     */
    fun onInterstitialClosed()

    /**
     * Called when Interstitial is expired
     */
    fun onInterstitialExpired()
}
