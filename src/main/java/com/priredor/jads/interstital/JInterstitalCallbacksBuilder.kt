package com.priredor.jads.interstital

import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.priredor.jads.annotations.JAdsDsl

/**
 * This is the builder for the interstital state changes that transfer it to callbacks
 */
@JAdsDsl
class JInterstitalCallbacksBuilder {
    /**
     * Each handler defaults to a no-op, so events without a configured handler are ignored.
     */
    private var onInterstitialLoaded: (Boolean) -> Unit = {}
    private var onInterstitialShown: () -> Unit = {}
    private var onInterstitialShowFailed: () -> Unit = {}
    private var onInterstitialClicked: () -> Unit = {}
    private var onInterstitialFailedToLoad: () -> Unit = {}
    private var onInterstitialClosed: () -> Unit = {}
    private var onInterstitialExpired: () -> Unit = {}

    /**
     * Call when Interstitial is loaded
     * @param loaded - gives you boolean isPreCached, true if the Interstitial is loaded from cache
     */
    fun loaded(loaded: (Boolean) -> Unit) {
        // Calling a setter again replaces the earlier handler; only one handler per event is kept.
        this.onInterstitialLoaded = loaded
    }

    /**
     * Call when Interstitial is shown
     */
    fun shown(shown: () -> Unit) {
        this.onInterstitialShown = shown
    }

    /**
     * Call when Interstitial failed to show
     */
    fun showFailed(showFailed: () -> Unit) {
        this.onInterstitialShowFailed = showFailed
    }

    /**
     * Call when Interstitial is clicked
     */
    fun clicked(clicked: () -> Unit) {
        this.onInterstitialClicked = clicked
    }

    /**
     * Call when Interstitial is failed to load
     */
    fun failedToLoad(failedToLoad: () -> Unit) {
        this.onInterstitialFailedToLoad = failedToLoad
    }

    /**
     * Call when Interstitial is closed
     */
    fun closed(closed: () -> Unit) {
        this.onInterstitialClosed = closed
    }

    /**
     * Called when Interstitial is expired
     */
    fun expired(expired: () -> Unit) {
        this.onInterstitialExpired = expired
    }


    /**
     * Registers the configured callbacks with Appodeal
     */
    internal fun build() {
        // The adapter reads the handler fields when each event fires, so a handler set after build
        // is still used.
        val builder = object : InterstitialCallbacks {
            override fun onInterstitialLoaded(isPreCached: Boolean) {
                onInterstitialLoaded.invoke(isPreCached)
            }

            override fun onInterstitialFailedToLoad() {
                onInterstitialFailedToLoad.invoke()
            }

            override fun onInterstitialShown() {
                onInterstitialShown.invoke()
            }

            override fun onInterstitialShowFailed() {
                onInterstitialShowFailed.invoke()
            }

            override fun onInterstitialClicked() {
                onInterstitialClicked.invoke()
            }

            override fun onInterstitialClosed() {
                onInterstitialClosed.invoke()
            }

            override fun onInterstitialExpired() {
                onInterstitialExpired.invoke()
            }
        }
        // A new adapter is created and registered on every build call, which JInterstital makes on
        // each delayed show.
        Appodeal.setInterstitialCallbacks(builder)
    }

}
