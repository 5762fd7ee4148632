/*
 * Models outcomes of loading SKU details: a result list, a loading flag, an error, or no data.
 */
package com.priredor.jbilling.states

import com.priredor.jbilling.models.JSkuDetails

sealed class JItemResult {
	data class Success(val skuDetails: List<JSkuDetails>) : JItemResult()
	data class Loading(val isLoading: Boolean) : JItemResult()
	data class Error(val code: Int, val message: String) : JItemResult()
	object EmptyData : JItemResult()
}
