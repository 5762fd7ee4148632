package com.priredor.jbilling.extensions

import androidx.fragment.app.FragmentActivity
import com.priredor.jbilling.JBillingManager

/**
 * The main extension function to set up the billing.
 *
 */
fun FragmentActivity.jBilling(onBillingReady: JBillingManager?.() -> Unit) {
    // The manager is created and not kept here, and onBillingReady receives it.
    JBillingManager(
        this,
        onBillingReady
    )
}
