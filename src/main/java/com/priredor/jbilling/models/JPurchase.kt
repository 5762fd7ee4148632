package com.priredor.jbilling.models

import com.priredor.jbilling.enums.JSKuType
import com.priredor.jbilling.states.JPurchaseState

data class JPurchase (
  val orderId: String,
  val packageName: String,
  val sku: String?,
  val purchaseTime: Long?,
  val purchaseToken: String,
  val purchaseState: JPurchaseState,
  val developerPayload: String?,
  val isAcknowledged: Boolean,
  val isAutoRenewing: Boolean,
  val signature: String,
  val originalJson: String,
  val skuType: JSKuType?
)
