/*
 * Turns test mode off and sets logging to NONE on the ad settings it receives.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.JAdsSettings
import com.priredor.jads.enums.JLogType

object AdsSettingsConfig : (JAdsSettings) -> Unit {
    override fun invoke(it: JAdsSettings) {
        with(it) {
            testMode { false }
            logLevel { JLogType.NONE }
        }
    }
}
