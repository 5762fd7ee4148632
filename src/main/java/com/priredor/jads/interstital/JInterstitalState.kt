package com.priredor.jads.interstital

/**
 * This class contains all the interstital ad state changes
 */
sealed class JInterstitalState {
    /**
     * Interstital Loaded
     */
    data class OnInterstitialLoaded(val isPreCached: Boolean) : JInterstitalState()


    /**
     * Interstital Shown
     */
    object OnInterstitialShown : JInterstitalState()


    /**
     * Interstital Show failed
     */
    object OnInterstitialShowFailed : JInterstitalState()

    /**
     * Interstital Clicked
     */
    object OnInterstitialClicked : JInterstitalState()

    /**
     * Interstital Failed to load
     */
    object OnInterstitialFailedToLoad : JInterstitalState()

    /**
     * Interstital Closed
     */
    object OnInterstitialClosed : JInterstitalState()

    /**
     * Interstital Expired
     */
    object OnInterstitialExpired : JInterstitalState()

}
