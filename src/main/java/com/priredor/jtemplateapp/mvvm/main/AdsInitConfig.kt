package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.JAdsBuilder
import com.priredor.jads.consent.JAdsConsentStatus
import com.priredor.jhelpers.extensions.context.string
import com.priredor.jtemplateapp.R

internal class MainActivityInitAppodealClosure1x1(private val closure: MainActivityInitAppodealClosure) : (JAdsBuilder) -> Unit {
    override fun invoke(it: JAdsBuilder) {
        with(it) {
            key { closure.activity.string(R.string.appodeal_key) }
            updateConsentState { JAdsConsentStatus.FALSE }
        }
    }
}
