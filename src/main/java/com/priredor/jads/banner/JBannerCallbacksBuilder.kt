/*
 * Collects optional banner event handlers and, on build(), registers one Appodeal BannerCallbacks
 * object that forwards each event to its handler. Handlers default to no-ops, so events with no
 * handler are ignored. Every event is dropped once the activity is destroyed.
 */
package com.priredor.jads.banner

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.priredor.jads.annotations.JAdsDsl

@JAdsDsl
class JBannerCallbacksBuilder internal constructor(private val activity: Activity) {

    /**
     * Handlers are read when each event arrives, so a setter called after build() still takes
     * effect.
     */
    private var onBannerShowFailed: () -> Unit = {}
    private var onBannerShown: () -> Unit = {}
    /**
     * Receives the height Appodeal reports and whether the banner was pre-cached.
     */
    private var onBannerLoaded: (height: Int, precache: Boolean) -> Unit = { _, _ -> }
    private var onBannerExpired: () -> Unit = {}
    private var onBannerClicked: () -> Unit = {}
    private var onBannerFailedToLoad: () -> Unit = {}

    fun showFailed(showFailed: () -> Unit) {
        onBannerShowFailed = showFailed
    }

    fun shown(shown: () -> Unit) {
        onBannerShown = shown
    }

    fun loaded(loaded: (height: Int, precache: Boolean) -> Unit) {
        onBannerLoaded = loaded
    }

    fun expired(expired: () -> Unit) {
        onBannerExpired = expired
    }

    fun clicked(clicked: () -> Unit) {
        onBannerClicked = clicked
    }

    fun failedToLoad(failedToLoad: () -> Unit) {
        onBannerFailedToLoad = failedToLoad
    }

    /**
     * Each call registers a new listener object with Appodeal; JBanner calls it after initialize
     * and show.
     */
    internal fun build() {
        Appodeal.setBannerCallbacks(object : BannerCallbacks {
            override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
                // This isDestroyed guard keeps handlers away from a finished activity's views; the
                // same check opens every forwarding method.
                if (activity.isDestroyed) return
                onBannerLoaded.invoke(height, isPrecache)
            }

            override fun onBannerFailedToLoad() {
                if (activity.isDestroyed) return
                onBannerFailedToLoad.invoke()
            }

            override fun onBannerShown() {
                if (activity.isDestroyed) return
                onBannerShown.invoke()
            }

            override fun onBannerShowFailed() {
                if (activity.isDestroyed) return
                onBannerShowFailed.invoke()
            }

            override fun onBannerClicked() {
                if (activity.isDestroyed) return
                onBannerClicked.invoke()
            }

            override fun onBannerExpired() {
                if (activity.isDestroyed) return
                onBannerExpired.invoke()
            }
        })
    }
}
