package com.priredor.jbilling.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.priredor.jbilling.states.JBillingState
import com.priredor.jbilling.states.JItemResult

/**
 * Initialize and connect for the BillingManager instance
 */
fun FragmentActivity.initBillingClient(
    listener: BillingClientStateListener,
    purchaseListener: PurchasesUpdatedListener
): BillingClient {
    // The connection starts at once, and listener is told when the client is ready or
    // disconnected.
    return BillingClient.newBuilder(this)
        .enablePendingPurchases()
        .setListener(purchaseListener)
        .build().apply { startConnection(listener) }
}

/**
 * Confirm purchase. Every purchase that is not yet acknowledged gets acknowledged and its
 * resulting state is reported; an already acknowledged purchase is reported as null.
 *
 * @param purchases The current items of the Purchases list.
 */
fun BillingClient.confirmPurchase(
    purchases: List<Purchase>?,
    state: (state: JBillingState?) -> Unit?
) {
    // state is called once per purchase: with null for an acknowledged one, or later,
    // asynchronously, with the acknowledge result. A null list never calls it.
    purchases?.forEach {
        if (!it.isAcknowledged) {
            val token: String = it.purchaseToken
            confirmNonConsumable(token, state)
        } else {
            state(null)
        }
    }
}

private fun BillingClient.confirmNonConsumable(
    purchaseToken: String,
    state: (state: JBillingState?) -> Unit?
) {
    val acknowledgePurchaseParams = AcknowledgePurchaseParams
        .newBuilder()
        .setPurchaseToken(purchaseToken)
        .build()
    // The response code is mapped to JBillingState, so failures are reported through state rather
    // than thrown.
    acknowledgePurchase(acknowledgePurchaseParams) { result ->
        state(JBillingState.fromCode(result.responseCode))
    }
}

private fun BillingClient.confirmConsumable(
    purchaseToken: String,
    result: (result: BillingResult) -> Unit?
) {
    val consumeParams = ConsumeParams
        .newBuilder()
        .setPurchaseToken(purchaseToken)
        .build()
    consumeAsync(consumeParams) { billing, _ ->
        result(billing)
    }
}

fun BillingResult.toPurchaseState(): JBillingState = JBillingState.fromCode(this.responseCode)

/**
 * Subscribe to SkuDetails. This will give current available products with its details for sale.
 *
 * The result is posted to this LiveData: the mapped details on success, empty data when the
 * list is empty, or the response code with its debug message on error.
 *
 * @param billingClient The current [BillingClient] instance
 * @param params The query parameters for the SkuDetails.
 */
fun MutableLiveData<JItemResult>.subscribeSkuDetails(
    billingClient: BillingClient?,
    params: SkuDetailsParams
) {
    // With a null client nothing is posted, and observers keep the previous value.
    billingClient?.querySkuDetailsAsync(params) { responseStatus, list ->
        value = if (responseStatus.responseCode == BillingClient.BillingResponseCode.OK) {
            if (list.isNullOrEmpty()) JItemResult.EmptyData else JItemResult.Success(
                list.map { it.toJSkuDetails() })
        } else JItemResult.Error(
            responseStatus.responseCode,
            responseStatus.debugMessage
        )
    }
}

/**
 * Returns null when billingClient is null. Otherwise the result only says whether the flow
 * launched. The purchase itself arrives through the PurchasesUpdatedListener.
 */
fun FragmentActivity.startPurchaseFlow(
    billingClient: BillingClient?,
    skuDetails: SkuDetails
): BillingResult? {
    val billingFlowParams: BillingFlowParams = BillingFlowParams
        .newBuilder()
        .setSkuDetails(skuDetails)
        .build()
    //launches billing ui
    return billingClient?.launchBillingFlow(this, billingFlowParams)
}

/**
 * These set value directly rather than posting it, so they must be called on the main thread.
 */
fun MutableLiveData<JItemResult>.loading(isLoading: Boolean) { this.value = JItemResult.Loading(isLoading) }
fun MutableLiveData<JItemResult>.emptyData() { this.value = JItemResult.EmptyData }
fun MutableLiveData<JItemResult>.error(code: Int, message:String) { this.value = JItemResult.Error(code, message) }
