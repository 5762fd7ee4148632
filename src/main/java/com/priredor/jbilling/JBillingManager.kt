package com.priredor.jbilling

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.priredor.jbilling.enums.JSkuType
import com.priredor.jbilling.extensions.confirmPurchase
import com.priredor.jbilling.extensions.error
import com.priredor.jbilling.extensions.initBillingClient
import com.priredor.jbilling.extensions.loading
import com.priredor.jbilling.extensions.startPurchaseFlow
import com.priredor.jbilling.extensions.subscribeSkuDetails
import com.priredor.jbilling.extensions.toBillingPurchase
import com.priredor.jbilling.extensions.toBillingSkuDetails
import com.priredor.jbilling.extensions.toJPurchase
import com.priredor.jbilling.extensions.toJPurchaseHistory
import com.priredor.jbilling.extensions.toPurchaseState
import com.priredor.jbilling.models.JPurchase
import com.priredor.jbilling.models.JPurchaseHistoryRecord
import com.priredor.jbilling.models.JSkuDetails
import com.priredor.jbilling.repositories.JBillingRepository
import com.priredor.jbilling.repositories.JBillingRepositoryImpl
import com.priredor.jbilling.states.JBillingState
import com.priredor.jbilling.states.JItemResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Billing Manager class to handle billing library process
 *
 * @param activity [FragmentActivity]
 * @param onBillingReady callback that receives this instance once billing is set up, or null on failure
 */
class JBillingManager(
    private val activity: FragmentActivity,
    onBillingReady: JBillingManager?.() -> Unit
) {
    /**
     * Called for every purchase update, including failed or cancelled ones. While this is null,
     * successful updates are still stored and acknowledged, but nobody is told.
     */
    var onPurchasesUpdated: ((JBillingState, List<JPurchase>?) -> Unit)? = null

    //region Private functions
    private val billingClient: BillingClient = activity.initBillingClient(
        object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // A disconnect after a successful setup calls onBillingReady again with null, so
                // the callback can run more than once.
                onBillingReady.invoke(null)
            }

            override fun onBillingSetupFinished(result: BillingResult) {
                // Any response other than OK hands the callback a null receiver.
                onBillingReady.invoke(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) this@JBillingManager else null
                )
            }
        }, PurchasesUpdatedListener { result, purchases ->
            val state = result.toPurchaseState()
            val billingPurchases = purchases?.map { it.toJPurchase() }
            // Only successful, non-empty updates are persisted and acknowledged. Other states go
            // straight to the listener below.
            if (state == JBillingState.OK && !billingPurchases.isNullOrEmpty()) {
                // Store the purchases, then acknowledge them
                GlobalScope.launch {
                    // Stored before acknowledging. A null repository skips storage but
                    // acknowledgement still runs, and its result is discarded.
                    repository?.insert(billingPurchases)
                    confirmPurchase(billingPurchases) {}
                }
            }
            // Runs without waiting for the launched storage and acknowledgement to finish.
            onPurchasesUpdated?.invoke(state, billingPurchases)
        })
    //endregion

    internal var repository: JBillingRepository? = JBillingRepositoryImpl(activity, billingClient)

    //region Public APIs
    /**
     * A function to querying [SkuDetails] from Google Play Billing Library
     *
     * @param skuList ids of the items to query
     * @return [LiveData] holding the query result
     */
    fun getBillingItems(skuType: JSkuType, vararg skuList: String): LiveData<JItemResult> {
        val items = MutableLiveData<JItemResult>()
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList.toList())
            .setType(skuType.type)
            .build()
        items.loading(true)
        try {
            items.subscribeSkuDetails(billingClient, params)
        } catch (e: Throwable) {
            // Every failure is reported as code 404, with the message falling back to "Error".
            items.error(404, e.localizedMessage ?: "Error")
        } finally {
            // Runs once subscribeSkuDetails returns or throws.
            items.loading(false)
        }
        return items
    }

    /**
     * A function to querying [PurchaseHistoryRecord] from Google Play Billing Library
     *
     * @param onPurchaseResult receives the purchase history, or null on failure
     */
    fun queryPurchaseHistory(
        skuType: JSkuType,
        onPurchaseResult: (purchaseHistory: List<JPurchaseHistoryRecord>?) -> Unit
    ) {
        billingClient.queryPurchaseHistoryAsync(
            skuType.type
        ) { err, purchaseHistory ->
            if (err.responseCode == BillingClient.BillingResponseCode.OK) {
                // An OK response with no history also yields null, the same as a failure.
                onPurchaseResult.invoke(purchaseHistory?.map { it.toJPurchaseHistory() })
            } else {
                onPurchaseResult.invoke(null)
            }
        }
    }

    /**
     * A function to querying the [Purchase] state from the repository
     *
     * @param skuType [JSkuType]
     * @param purchases [List] of [Purchase]
     */
    fun getPurchaseState(
        skuType: JSkuType,
        purchases: (List<JPurchase>) -> Unit
    ) {
        // Checked before launching, so the exception reaches the caller instead of the coroutine.
        if (repository == null) {
            throw IllegalStateException("Repository not initiated")
        }
        // The callback runs on GlobalScope's default dispatcher, not the main thread.
        GlobalScope.launch { purchases.invoke(repository!!.getPurchaseState(skuType)) }
    }

    /**
     * A function to start querying from Google Play Billing Library
     *
     * @param skuDetails [SkuDetails]
     */
    fun startPurchaseFlow(skuDetails: JSkuDetails): JBillingState {
        // A null result from startPurchaseFlow becomes code -1 before reaching fromCode.
        return JBillingState.fromCode(
            activity.startPurchaseFlow(
                billingClient,
                skuDetails.toBillingSkuDetails()
            )?.responseCode ?: -1
        )
    }

    /**
     * A function to confirm previously fetched purchases
     *
     * @param purchases a list of previously fetched and purchased contents
     * @param state receives the confirmation state
     */
    fun confirmPurchase(purchases: List<JPurchase>?, state: (JBillingState?) -> Unit) {
        billingClient.confirmPurchase(purchases?.map { it.toBillingPurchase() }, state)
    }
    //endregion

    companion object {
        /**
         * These build Google Play's reserved static test product IDs.
         */
        private const val TEST_PURCHASE_PREFIX: String = "android.test"

        const val TEST_PURCHASE_UNAVAILABLE: String = "$TEST_PURCHASE_PREFIX.item_unavailable"
        const val TEST_PURCHASE_CANCELED: String = "$TEST_PURCHASE_PREFIX.canceled"
        const val TEST_PURCHASE_REFUNDED: String = "$TEST_PURCHASE_PREFIX.refunded"
        const val TEST_PURCHASE_SUCCESS: String = "$TEST_PURCHASE_PREFIX.purchased"
    }
}
