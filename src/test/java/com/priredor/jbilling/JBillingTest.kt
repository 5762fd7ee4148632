/*
 * Robolectric tests of JBillingManager through the jBilling extension, backed by
 * BillingClient.Store. The store holds the setup response code, the available products and the
 * owned purchases per type, and it is reset before and after each test. connect waits for the
 * ready callback to hand over the manager. Later calls are checked either by idling the main
 * looper or by polling with await for results that arrive off the main thread.
 */
package com.priredor.jbilling

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.priredor.jbilling.enums.JSkuType
import com.priredor.jbilling.extensions.jBilling
import com.priredor.jbilling.extensions.toJPurchase
import com.priredor.jbilling.extensions.toJSkuDetails
import com.priredor.jbilling.models.JPurchase
import com.priredor.jbilling.models.JPurchaseHistoryRecord
import com.priredor.jbilling.repositories.JBillingRepositoryImpl
import com.priredor.jbilling.states.JBillingState
import com.priredor.jbilling.states.JItemResult
import com.priredor.jbilling.states.JPurchaseState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JBillingTest {

    private lateinit var activity: FragmentActivity

    /**
     * The JSON's price_amount_micros of 1990000 is read back as priceAmountMicros in the item
     * test.
     */
    private val premium = SkuDetails(
        """{"productId":"premium","type":"inapp","price":"1,99 €","price_amount_micros":1990000,
        "price_currency_code":"EUR","title":"Premium","packageName":"com.priredor.jtemplateapp"}"""
    )

    /**
     * Each purchase is for productId premium, with orderId GPA. followed by the token. It is
     * unacknowledged unless asked otherwise.
     */
    private fun purchase(token: String, acknowledged: Boolean = false) = Purchase(
        """{"orderId":"GPA.$token","packageName":"com.priredor.jtemplateapp","productId":"premium",
        "purchaseTime":1600000000000,"purchaseState":0,"purchaseToken":"$token","acknowledged":$acknowledged}""",
        "signature"
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work that the manager runs off the main thread. */
    private fun <T> await(value: () -> T?): T {
        // 200 rounds of idling plus a 10 ms sleep give roughly two seconds before timing out.
        repeat(200) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun connect(): JBillingManager {
        var ready: JBillingManager? = null
        // ready stays null until the callback runs, so await keeps polling until setup ends.
        activity.jBilling { ready = this }
        return await { ready }
    }

    @Before
    fun setUp() {
        BillingClient.Store.reset()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = BillingClient.Store.reset()

    @Test
    fun readyCallbackGetsTheManagerOnlyWhenSetupIsOk() {
        assertNotNull(connect())

        // When setup fails, the callback still runs, but with a null receiver, which is what the
        // checks below expect.
        BillingClient.Store.setupResponseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        var called = false
        var manager: JBillingManager? = null
        activity.jBilling { called = true; manager = this }
        idle()
        assertTrue(called)
        assertNull(manager)
    }

    @Test
    fun billingItemsPostLoadingThenTheDetails() {
        val manager = connect()
        BillingClient.Store.products.add(premium)
        val results = mutableListOf<JItemResult>()

        manager.getBillingItems(JSkuType.IN_APP, "premium").observeForever { results.add(it) }
        idle()

        // The first value posted is Loading(false), and the last is Success with the details.
        assertEquals(JItemResult.Loading(false), results.first())
        val details = (results.last() as JItemResult.Success).skuDetails.single()
        assertEquals("premium", details.sku)
        assertEquals(1990000L, details.priceAmountMicros)
        assertEquals("com.priredor.jtemplateapp", details.packageName)

        val none = mutableListOf<JItemResult>()
        // Only an in-app product is stored, so a SUBS query ends in EmptyData, a single object and
        // therefore compared by identity.
        manager.getBillingItems(JSkuType.SUBS, "premium").observeForever { none.add(it) }
        idle()
        assertSame(JItemResult.EmptyData, none.last())
    }

    @Test
    fun aCompletedPurchaseIsStoredAcknowledgedAndReported() {
        val manager = connect()
        // Until the store holds the product, the purchase flow reports ITEM_UNAVAILABLE.
        assertEquals(JBillingState.ITEM_UNAVAILABLE, manager.startPurchaseFlow(premium.toJSkuDetails()))
        BillingClient.Store.products.add(premium)
        assertEquals(JBillingState.OK, manager.startPurchaseFlow(premium.toJSkuDetails()))

        var updated: List<JPurchase>? = null
        // The listener is set after the flow starts, and it keeps only the purchases reported with
        // OK.
        manager.onPurchasesUpdated = { state, purchases -> if (state == JBillingState.OK) updated = purchases }
        BillingClient.Store.completePurchase(BillingClient.SkuType.INAPP, purchase("t1"))

        assertEquals("t1", await { updated }.single().purchaseToken)
        assertEquals(JPurchaseState.PURCHASED, updated!!.single().purchaseState)
        // Polls until the store marks the purchase acknowledged, which shows the manager
        // acknowledges a completed purchase on its own.
        val owned = await { BillingClient.Store.owned(BillingClient.SkuType.INAPP).singleOrNull()?.takeIf { it.isAcknowledged } }
        assertEquals("t1", owned.purchaseToken)
    }

    @Test
    fun confirmAcknowledgesOnlyWhatIsNotAcknowledged() {
        val manager = connect()
        BillingClient.Store.completePurchase(BillingClient.SkuType.INAPP, purchase("t2"))
        val states = mutableListOf<JBillingState?>()

        // t2 is owned but unacknowledged, while t3 is already acknowledged. The callback is
        // expected exactly twice, first with null and then with OK.
        manager.confirmPurchase(listOf(purchase("t2"), purchase("t3", acknowledged = true)).map { it.toJPurchase() }) { states.add(it) }
        idle()

        assertEquals(listOf(null, JBillingState.OK), states)
    }

    @Test
    fun historyMapsTheRecords() {
        val manager = connect()
        BillingClient.Store.completePurchase(BillingClient.SkuType.SUBS, purchase("t4"))
        var history: List<JPurchaseHistoryRecord>? = null

        manager.queryPurchaseHistory(JSkuType.SUBS) { history = it }
        idle()

        assertEquals("t4", history!!.single().purchaseToken)
        // purchaseTime is carried over from the JSON unchanged.
        assertEquals(1600000000000L, history!!.single().purchaseTime)
    }

    @Test
    fun ownedPurchasesReplaceTheRowsAndAreReadBackWithoutClient() {
        val manager = connect()
        BillingClient.Store.completePurchase(BillingClient.SkuType.INAPP, purchase("t5"))
        // The update listener stores the purchase without its type; let it finish before the rows are replaced
        await { BillingClient.Store.owned(BillingClient.SkuType.INAPP).single().takeIf { it.isAcknowledged } }
        var fromClient: List<JPurchase>? = null
        manager.getPurchaseState(JSkuType.IN_APP) { fromClient = it }
        // Purchases read from the client carry the type that was asked for.
        assertEquals(JSkuType.IN_APP, await { fromClient }.single().skuType)

        // The repository is replaced by one built with a null client, so the next reads come from
        // the Room rows stored by the previous call.
        manager.repository = JBillingRepositoryImpl(activity, null)
        var fromRoom: List<JPurchase>? = null
        manager.getPurchaseState(JSkuType.IN_APP) { fromRoom = it }
        assertEquals("t5", await { fromRoom }.single().purchaseToken)
        var noSubs: List<JPurchase>? = null
        manager.getPurchaseState(JSkuType.SUBS) { noSubs = it }
        // Only in-app rows were stored, so a SUBS query returns an empty list.
        assertTrue(await { noSubs }.isEmpty())
    }
}
