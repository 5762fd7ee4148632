/*
 * Stores a converted purchase as a Room entity in the purchases table, keyed by purchaseToken, so
 * each token identifies at most one row. skuType is null when the purchase was converted without a
 * type.
 */
package com.priredor.jbilling.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.priredor.jbilling.enums.JSkuType
import com.priredor.jbilling.states.JPurchaseState

@Entity(tableName = "purchases")
data class JPurchase (
  val orderId: String,
  val packageName: String,
  val sku: String?,
  val purchaseTime: Long?,
  @PrimaryKey val purchaseToken: String,
  val purchaseState: JPurchaseState,
  val developerPayload: String?,
  val isAcknowledged: Boolean,
  val isAutoRenewing: Boolean,
  val signature: String,
  val originalJson: String,
  val skuType: JSkuType?
)
