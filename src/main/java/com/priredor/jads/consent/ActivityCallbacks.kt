/*
 * Lifecycle hooks that the consent activity reports: creation, load, finish with a consent, and
 * destruction.
 */
package com.priredor.jads.consent

import android.app.Activity
import com.priredor.jads.models.JConsent

internal interface ActivityCallbacks {
    fun onActivityCreated(activity: Activity)
    fun onActivityLoaded()
    fun onActivityFinished(consent: JConsent)
    fun onActivityDestroyed(activity: Activity)
}
