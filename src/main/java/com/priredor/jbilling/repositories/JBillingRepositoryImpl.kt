/*
 * Serves purchases from the billing client when one is given, copying them into the local
 * database, and falls back to reading that database when the client is null.
 */
package com.priredor.jbilling.repositories

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.priredor.jbilling.database.AppDatabase
import com.priredor.jbilling.enums.JSkuType
import com.priredor.jbilling.extensions.toJBillingResult
import com.priredor.jbilling.models.JPurchase

class JBillingRepositoryImpl(context: Context, private val billingClient: BillingClient?) : JBillingRepository {
	private val database: AppDatabase = AppDatabase.getInstance(context)

	override suspend fun getPurchaseState(skuType: JSkuType): List<JPurchase> {
		return billingClient?.let {
			// Both this query and the DAO calls below run on the caller's coroutine context.
			val result = it.queryPurchases(skuType.type).toJBillingResult(skuType)
			// A null purchase list becomes empty, so replace still receives a list.
			val purchases = result.purchases ?: emptyList()
			database.purchasesDao().replace(purchases)
			purchases
		} ?: database.purchasesDao().getPurchases(skuType)
	}

	override suspend fun insert(purchase: List<JPurchase>) {
		database.purchasesDao().insertAll(purchase)
	}
}
