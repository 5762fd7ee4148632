/*
 * Converts between consent status and nullable Boolean; NONE and null both map to null, so each
 * status survives a round trip.
 */
package com.priredor.jads.extensions

import com.priredor.jads.consent.JAdsConsentStatus

internal fun JAdsConsentStatus?.toBoolean(): Boolean? = when (this) {
    JAdsConsentStatus.TRUE -> true
    JAdsConsentStatus.FALSE -> false
    else -> null
}

internal fun Boolean?.toConsentStatus(): JAdsConsentStatus = when (this) {
    true -> JAdsConsentStatus.TRUE
    false -> JAdsConsentStatus.FALSE
    null -> JAdsConsentStatus.NONE
}
