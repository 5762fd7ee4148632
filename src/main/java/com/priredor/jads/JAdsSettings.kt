package com.priredor.jads

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.utils.Log
import com.priredor.jads.annotations.JAdsDsl
import com.priredor.jads.enums.JLogType
import com.priredor.jads.extensions.toLogLevel

@JAdsDsl
class JAdsSettings private constructor() {

    private var testMode = false
    private var locationAndStoragePermission: Boolean = true
    /**
     * This is evaluated when testMode is still false, so it starts as NONE. Calling testMode {}
     * later does not change it.
     */
    private var logLevel: JLogType = if (testMode) JLogType.VERBOSE else JLogType.NONE
    private var consent: Boolean = false

    /**
     * @return false is default
     * @see testMode can be enable in this block
     * */
    fun testMode(testMode: () -> Boolean) {
        this.testMode = testMode()
    }

    /**
     * @see logLevel can be enable in this block
     * */
    fun logLevel(logLevel: () -> JLogType) {
        this.logLevel = logLevel()
    }

    /**
     * @param consent if permission can be enable in this block
     * */
    fun consent(consent: () -> Boolean) {
        this.consent = consent()
    }


    /** applies the collected settings to Appodeal*/
    fun build(activity: Activity){
        // Each build applies, in this order, test mode, log level, the disabled permission checks
        // and then consent.
        Appodeal.setTesting(testMode)
        Appodeal.setLogLevel(logLevel.toLogLevel())
        disablePermissions()
        Appodeal.updateConsent(consent)
    }

    private fun disablePermissions() {
        // Both checks are turned off on every build, whatever was configured.
        Appodeal.disableLocationPermissionCheck()
        Appodeal.disableWriteExternalStoragePermissionCheck()
    }


    private fun getLogLevel(log: JLogType): Log.LogLevel = when (log) {
        JLogType.NONE -> Log.LogLevel.none
        JLogType.DEBUG -> Log.LogLevel.debug
        JLogType.VERBOSE -> Log.LogLevel.verbose
    }

    companion object {
        @Volatile
        private var thisInstance: JAdsSettings? = null
        /**
         * A single shared instance, so settings from earlier blocks persist between builds.
         */
        val instance: JAdsSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            thisInstance ?: synchronized(this) {
                thisInstance = JAdsSettings()
                thisInstance
            }!!
        }
    }

}
