/*
 * Wraps Appodeal setup for one AppCompatActivity as a lifecycle-aware singleton. The activity gets
 * the instance, registers it on its Lifecycle, then uses the DSL blocks: settings for global
 * Appodeal flags, banner and interstital to show ads, and init to run the consent step that starts
 * Appodeal. The ad types passed to Appodeal in init and on resume come from the stored banner, so
 * banner must run before init for its type to count.
 */
package com.priredor.jads

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.appodeal.ads.Appodeal
import com.priredor.jads.banner.JBanner
import com.priredor.jads.banner.JBannerType
import com.priredor.jads.enums.JAdsType
import com.priredor.jads.interstital.JInterstital

/** @param activity in constructor only can be caned AppCompatActivity.*/

class JAds private constructor(
    private val activity: AppCompatActivity
) : LifecycleObserver {

    private val preferences: SharedPreferences =
        activity.getSharedPreferences("jads", Context.MODE_PRIVATE)
    private var banner: JBanner? = null


    /**
     * With no banner yet this is NONE; NORMAL, SMART and ANIMATION all collapse to plain BANNER.
     */
    private fun getTypes(): JAdsType {
        return when (banner?.type) {
            null -> JAdsType.NONE
            JBannerType.NORMAL -> JAdsType.BANNER
            JBannerType.SMART -> JAdsType.BANNER
            JBannerType.BANNER_VIEW -> JAdsType.BANNER_VIEW
            JBannerType.BANNER_BOTTOM -> JAdsType.BANNER_BOTTOM
            JBannerType.ANIMATION -> JAdsType.BANNER
        }
    }

    /** lifecycle of ads*/
    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.d("JAds", "--------------- JAds initiate --------------------")
    }

    /** @param builder is object for modify objects of ads app*/
    fun init(builder: (JAdsBuilder.() -> Unit)) {
        // Builders are cached per activity and type value, so repeating init with the same banner
        // kind reuses the same builder.
        val jAdsBuilder: JAdsBuilder =
            JAdsBuilder.getInstance(
                activity,
                getTypes().type
            )
        builder(jAdsBuilder)
        jAdsBuilder.build()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Recomputed on each resume, so it follows the latest banner even if init saw a different
        // one.
        Appodeal.onResume(activity, getTypes().type)
        Log.d("JAds", "--------------- JAds resume --------------------")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.d("JAds", "--------------- JAds pause --------------------")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d("JAds", "--------------- JAds stop --------------------")
    }

    private fun destroy() {
        Appodeal.destroy(JAdsType.initBanners())
    }
    /** block for modify extra fields*/
    fun settings(settings: JAdsSettings.() -> Unit = {}) {
        val instance: JAdsSettings = JAdsSettings.instance
        settings(instance)
        instance.build(activity)
    }

    /** @param banner are parameters for initiate the object that will be shown in app*/
    fun banner(banner: JBanner.() -> Unit) {
        val jBanner: JBanner = JBanner(activity)
        banner(jBanner)
        jBanner.show()
        // Stored only after show(), and getTypes reads it for later init and resume calls.
        this.banner = jBanner
    }


    /** @param interstital are parameters for initiate the object that will be shown in app*/
    fun interstital(interstital: JInterstital.() -> Unit) {
        val jInterstital: JInterstital = JInterstital(preferences)
        interstital(jInterstital)
        jInterstital.show(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyInstance() {
        Log.d("JAds", "---------------JAds destroy--------------------")
        destroy()
        // The next getInstance then builds a fresh JAds instead of returning one tied to a
        // destroyed activity.
        thisInstance = null
    }


    companion object {
        @Volatile
        private var thisInstance: JAds? = null
        var generalError: ((Exception) -> Unit)? = null
        /**
         * Set by the builder's key block and read when Appodeal is initialized.
         */
        internal var key: String = ""

        /** @param activity in constructor only can be caned AppCompatActivity. */
        fun getInstance(
            activity: AppCompatActivity
        ): JAds = thisInstance?.takeIf { it.activity == activity } ?: synchronized(this) {
            // The outer check skips the lock when the cached instance already belongs to this
            // activity; for any other activity a new JAds replaces it, so getInstance(A) then
            // getInstance(B) leaves only B's instance held.
            thisInstance?.takeIf { it.activity == activity } ?: JAds(activity).also { thisInstance = it }
        }
    }
}
