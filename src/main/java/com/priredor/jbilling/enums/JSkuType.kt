package com.priredor.jbilling.enums

import com.android.billingclient.api.BillingClient

/**
 * Used for the Purchase Type when fetching purchase details
 */
enum class JSKuType(val type: String) {
    IN_APP(BillingClient.SkuType.INAPP),
    SUBS(BillingClient.SkuType.SUBS)
}
