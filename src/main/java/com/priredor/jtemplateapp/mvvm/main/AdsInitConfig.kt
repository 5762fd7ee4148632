/*
 * Configures ad initialisation: the app key comes from the activity's string resources, and the
 * consent state is always set to FALSE.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.JAdsBuilder
import com.priredor.jads.consent.JAdsConsentStatus
import com.priredor.jhelpers.extensions.context.string
import com.priredor.jtemplateapp.R

internal class AdsInitConfig(private val ads: AdsConfig) : (JAdsBuilder) -> Unit {
    override fun invoke(it: JAdsBuilder) {
        with(it) {
            key { ads.activity.string(R.string.appodeal_key) }
            updateConsentState { JAdsConsentStatus.FALSE }
        }
    }
}
