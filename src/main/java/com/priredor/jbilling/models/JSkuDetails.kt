/*
 * Holds one billing product's details as immutable values, pairing price strings with Long amount
 * fields and keeping the raw JSON text alongside them.
 */
package com.priredor.jbilling.models

import com.priredor.jbilling.enums.JSkuType

/**
 * As a data class, equals, hashCode and copy cover every constructor property, originalJson
 * included; only the properties typed with a question mark accept null.
 */
data class JSkuDetails(
    val sku: String,
    val type: JSkuType,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val originalPrice: String,
    val originalPriceAmountMicros: Long,
    val title: String,
    val description: String?,
    val subscriptionPeriod: String?,
    val freeTrialPeriod: String?,
    val introductoryPrice: String?,
    val introductoryPriceAmountMicros: Long?,
    val introductoryPricePeriod: String?,
    val introductoryPriceCycles: Int?,
    val iconUrl: String?,
    val packageName: String,
    val offerId: String?,
    val offerType: Int?,
    val originalJson: String
)
