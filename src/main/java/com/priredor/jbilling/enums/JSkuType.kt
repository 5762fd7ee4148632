package com.priredor.jbilling.enums

import com.android.billingclient.api.BillingClient

/**
 * Used for the Purchase Type when fetching purchase details
 */
enum class JSkuType(val type: String) {
    /**
     * Each constant carries the Billing library's own type string, which is passed when querying
     * purchases.
     */
    IN_APP(BillingClient.SkuType.INAPP),
    SUBS(BillingClient.SkuType.SUBS)
}
