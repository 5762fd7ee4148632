/*
 * Holds a purchase history entry, keeping originalJson and signature for rebuilding the billing
 * record.
 */
package com.priredor.jbilling.models

data class JPurchaseHistoryRecord (
  val sku: String,
  val purchaseTime: Long,
  val purchaseToken: String,
  val developerPayload: String?,
  val originalJson: String,
  val signature: String
)
