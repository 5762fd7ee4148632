package com.priredor.jbilling.repositories

import com.priredor.jbilling.enums.JSKuType
import com.priredor.jbilling.models.JPurchase

interface JBillingRepository {
	suspend fun getPurchaseState(skuType: JSKuType): List<JPurchase>
	suspend fun insert(purchase: List<JPurchase>)
}
