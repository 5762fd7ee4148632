package com.priredor.jbilling.extensions

import androidx.fragment.app.Fragment
import com.priredor.jbilling.JBillingManager

/**
 * The main extension function to initialize, which will be reusable for every Fragment.
 */
fun Fragment.jBilling(onBillingReady: JBillingManager?.() -> Unit) {
    // This does nothing when the fragment is not attached to an activity.
    activity?.jBilling(onBillingReady)
}
