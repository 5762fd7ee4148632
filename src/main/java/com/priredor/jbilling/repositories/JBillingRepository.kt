/*
 * Declares the purchase store: purchases of one SKU type are read by type, and lists are inserted.
 */
package com.priredor.jbilling.repositories

import com.priredor.jbilling.enums.JSkuType
import com.priredor.jbilling.models.JPurchase

interface JBillingRepository {
	suspend fun getPurchaseState(skuType: JSkuType): List<JPurchase>
	suspend fun insert(purchase: List<JPurchase>)
}
