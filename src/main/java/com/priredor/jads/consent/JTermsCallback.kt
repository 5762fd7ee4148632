/*
 * Public listener for the consent form being loaded, opened and closed with a result.
 */
package com.priredor.jads.consent

import android.app.Activity
import com.priredor.jads.models.JConsent

interface JTermsCallback {
    fun onFormLoaded()
    fun onFormOpened(activity: Activity)
    fun onFormClosed(consent: JConsent)
}
