/*
 * Consent state, where NONE means no answer; it is stored by ordinal.
 */
package com.priredor.jads.consent

enum class JAdsConsentStatus {
    NONE,
    TRUE,
    FALSE
}
