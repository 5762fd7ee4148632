// Stand-in for the Appodeal ads SDK (com.appodeal.ads), which no registry serves: only the members
// that jads calls. An ads network is not rebuilt: it shows no ad and loads nothing, and keeps
// what it was asked (key, ad types, consent, what was shown) so that a test can read it.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.utils.Log

object Appodeal {
    var key: String? = null
    var initializedTypes = 0
    var consent: Boolean? = null
    val shown = mutableListOf<Int>()
    val resumed = mutableListOf<Int>()
    var destroyedTypes = 0
    var testingEnabled = false
    var currentLogLevel: Log.LogLevel? = null
    var smartBannersEnabled = false
    var banners728x90 = false
    var bannerAnimationEnabled = false
    var permissionChecksDisabled = 0
    var registeredBannerCallbacks: BannerCallbacks? = null
    var registeredInterstitialCallbacks: InterstitialCallbacks? = null

    fun initialize(activity: Activity, key: String, types: Int, consent: Boolean) {
        this.consent = consent
        initialize(activity, key, types)
    }

    fun initialize(activity: Activity, key: String, types: Int) {
        this.key = key
        initializedTypes = initializedTypes or types
    }

    fun show(activity: Activity, types: Int): Boolean {
        shown.add(types)
        return false
    }

    fun onResume(activity: Activity, types: Int) {
        resumed.add(types)
    }

    fun destroy(types: Int) {
        destroyedTypes = destroyedTypes or types
    }

    fun getBannerView(context: Context): BannerView = BannerView(context)

    fun setBannerCallbacks(callbacks: BannerCallbacks) {
        registeredBannerCallbacks = callbacks
    }

    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks) {
        registeredInterstitialCallbacks = callbacks
    }

    fun setTesting(testing: Boolean) {
        testingEnabled = testing
    }

    fun setLogLevel(logLevel: Log.LogLevel) {
        currentLogLevel = logLevel
    }

    fun updateConsent(consent: Boolean) {
        this.consent = consent
    }

    fun setSmartBanners(enabled: Boolean) {
        smartBannersEnabled = enabled
    }

    fun set728x90Banners(enabled: Boolean) {
        banners728x90 = enabled
    }

    fun setBannerAnimation(enabled: Boolean) {
        bannerAnimationEnabled = enabled
    }

    fun disableLocationPermissionCheck() {
        permissionChecksDisabled++
    }

    fun disableWriteExternalStoragePermissionCheck() {
        permissionChecksDisabled++
    }
}
