/*
 * Two launch modes for consent: ACTIVITY and DIALOG.
 */
package com.priredor.jads.consent

enum class JAdsConsentLaunchMode {
    ACTIVITY,
    DIALOG
}
