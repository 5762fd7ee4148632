/*
 * Configures and shows an Appodeal banner on an Activity through a Kotlin DSL. The setter blocks
 * store a delay, a banner type, an optional host FrameLayout and a callbacks builder. show() then
 * posts one block to the main looper that attaches the view, sets the style, initializes, shows
 * and registers callbacks. Settings are read when that block runs, not when show() is called.
 */
package com.priredor.jads.banner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import com.priredor.jads.JAds
import com.priredor.jads.annotations.JAdsDsl
import com.priredor.jads.enums.JAdsType
import com.priredor.jads.exceptions.JAdsException

@JAdsDsl
class JBanner constructor(private val activity: Activity) {

    private var rootView: FrameLayout? = null
    private var delay = 0L
    internal var type: JBannerType = JBannerType.NORMAL
    private var callbacks: JBannerCallbacksBuilder? = null

    /**
     * Each setter evaluates its lambda at once and keeps the result; delay is in milliseconds, so
     * delay { 500L } shows the banner about half a second after show().
     */
    fun delay(delay: () -> Long) {
        this.delay = delay()
    }

    fun type(type: () -> JBannerType) {
        this.type = type()
    }

    fun rootLayout(rootView: () -> FrameLayout) {
        this.rootView = rootView()
    }

    fun rootLayoutId(rootViewId: () -> Int) {
        // Looks the view up immediately, so the activity's layout must already be set; an id that
        // is not found leaves rootView null.
        this.rootView = activity.findViewById(rootViewId())
    }

    fun callbacks(callbacks: JBannerCallbacksBuilder.() -> Unit) {
        // The builder only stores handlers here; they reach Appodeal when show() calls build().
        val builder = JBannerCallbacksBuilder(activity = activity)
        callbacks(builder)
        this.callbacks = builder
    }

    fun show() {
        Handler(Looper.getMainLooper()).postDelayed({
            val bannerView: BannerView = Appodeal.getBannerView(activity)
            rootView?.let { frameLayout ->
                frameLayout.removeAllViews()
                frameLayout.addView(bannerView)
            }

            when (type) {
                JBannerType.NORMAL -> {
                    Appodeal.set728x90Banners(true)
                }
                JBannerType.SMART -> {
                    Appodeal.setSmartBanners(true)
                }
                JBannerType.ANIMATION -> {
                    Appodeal.setBannerAnimation(true)
                }
                JBannerType.BANNER_VIEW -> {
                    // Thrown inside the posted block, so it surfaces on the main thread after the
                    // delay, not from show().
                    rootView ?: throw JAdsException("BannerView only works with " +
                            "custom 'rootView' layout. " +
                            "Please add view in 'rootLayout' or 'rootLayoutId'")
                    Appodeal.setSmartBanners(true)
                }
                JBannerType.BANNER_BOTTOM -> {
                    Appodeal.setSmartBanners(true)
                }
            }

            // BANNER_VIEW maps to its own ad type; the other four types all use BANNER.
            val adType = if (type == JBannerType.BANNER_VIEW) JAdsType.BANNER_VIEW else JAdsType.BANNER
            Appodeal.initialize(activity, JAds.key, adType.type)
            Appodeal.show(activity, adType.type)
            callbacks?.build()
        }, delay)
    }
}
