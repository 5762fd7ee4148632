/*
 * Converts between Play Billing library objects and this library's own models in both directions.
 * Incoming conversions copy fields and map type and state codes onto enums. Outgoing ones rebuild
 * the billing object only from originalJson and, where present, signature, so those fields must
 * stay unchanged in the models.
 */
package com.priredor.jbilling.extensions

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.priredor.jbilling.enums.JSkuType
import com.priredor.jbilling.models.JBillingResult
import com.priredor.jbilling.models.JPurchase
import com.priredor.jbilling.models.JPurchaseHistoryRecord
import com.priredor.jbilling.models.JSkuDetails
import com.priredor.jbilling.states.JBillingState
import com.priredor.jbilling.states.JPurchaseState

fun SkuDetails.toJSkuDetails(): JSkuDetails {
  // first throws NoSuchElementException if no JSkuType has a type equal to this SKU's type, so
  // each type the billing library reports needs a matching enum entry.
  return JSkuDetails(sku, JSkuType.values().first { it.type == type }, price, priceAmountMicros, priceCurrencyCode, originalPrice, originalPriceAmountMicros, title, description, subscriptionPeriod, freeTrialPeriod, introductoryPrice, introductoryPriceAmountMicros, introductoryPricePeriod, introductoryPriceCycles, iconUrl, zza(), zzc(), zzd(), originalJson)
}

fun JSkuDetails.toBillingSkuDetails(): SkuDetails {
  return SkuDetails(originalJson)
}

// The billing purchase state code is used directly as the JPurchaseState index.
fun Purchase.toJPurchase(skuType: JSkuType? = null): JPurchase {
  // A code outside the enum's range throws ArrayIndexOutOfBoundsException, and reordering the
  // JPurchaseState entries silently changes which state each code maps to.
  return JPurchase(orderId, packageName, sku, purchaseTime, purchaseToken, JPurchaseState.values()[purchaseState], developerPayload, isAcknowledged, isAutoRenewing, signature, originalJson, skuType)
}

fun JPurchase.toBillingPurchase(): Purchase {
  return Purchase(originalJson, signature)
}

fun PurchaseHistoryRecord.toJPurchaseHistory(): JPurchaseHistoryRecord {
  return JPurchaseHistoryRecord(sku, purchaseTime, purchaseToken, developerPayload, originalJson, signature)
}

fun JPurchaseHistoryRecord.toBillingPurchaseHistory(): PurchaseHistoryRecord {
  return PurchaseHistoryRecord(originalJson, signature)
}

fun Purchase.PurchasesResult.toJBillingResult(skuType: JSkuType): JBillingResult {
  // A null purchasesList leaves purchases null, not an empty list.
  val purchases = this.purchasesList?.map { it.toJPurchase(skuType) }
  val state = JBillingState.fromCode(billingResult.responseCode)
  return JBillingResult(purchases, state)
}
