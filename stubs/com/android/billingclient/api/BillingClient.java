// Stand-in for the Play billing library in its 3.x form (com.android.billingclient.api), which the
// registry no longer serves: only the members that jbilling calls. No billing service is rebuilt:
// it answers unpaid. No product is known and no purchase is owned unless a test's own call to
// BillingClient.Store gives it one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

public class BillingClient {

    /**
     * The library's class also has FEATURE_NOT_SUPPORTED (-2), which is missing here.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** What the stand-in knows: empty, so unpaid, until a test's own call fills it. */
    public static final class Store {
        public static int setupResponseCode = BillingResponseCode.OK;
        public static final List<SkuDetails> products = new ArrayList<>();
        static final Map<String, List<Purchase>> owned = new HashMap<>();
        static final List<BillingClient> clients = new ArrayList<>();

        /** A test's own call: the user completes the purchase of a product of that type. */
        public static void completePurchase(String skuType, Purchase purchase) {
            owned(skuType).add(purchase);
            for (BillingClient client : clients) {
                client.post(() -> client.purchasesListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK), Collections.singletonList(purchase)));
            }
        }

        public static void reset() {
            setupResponseCode = BillingResponseCode.OK;
            products.clear();
            owned.clear();
            clients.clear();
        }

        public static List<Purchase> owned(String skuType) {
            if (!owned.containsKey(skuType)) {
                owned.put(skuType, new ArrayList<>());
            }
            return owned.get(skuType);
        }
    }

    private final PurchasesUpdatedListener purchasesListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
        Store.clients.add(this);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * No service is bound here; the setup result is simply posted. Every query in this class
     * answers whether or not a connection was started, whereas the library answers
     * SERVICE_DISCONNECTED before setup succeeds.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> listener.onBillingSetupFinished(result(Store.setupResponseCode)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : Store.products) {
            if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * The library's history also lists the latest purchase of each product after it is consumed or
     * expired. Here the history mirrors only what is still owned, so consumeAsync removes a
     * purchase from the history too.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (Purchase purchase : Store.owned(skuType)) {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records));
    }

    /** No store UI here: a known product's flow starts (it completes only by a test's call), any other is unavailable. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (SkuDetails details : Store.products) {
            if (details.getSku().equals(params.getSkuDetails().getSku())) {
                return result(BillingResponseCode.OK);
            }
        }
        return result(BillingResponseCode.ITEM_UNAVAILABLE);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (List<Purchase> purchases : Store.owned.values()) {
            for (int i = 0; i < purchases.size(); i++) {
                if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchases.set(i, purchases.get(i).acknowledged());
                    code = BillingResponseCode.OK;
                }
            }
        }
        int responseCode = code;
        post(() -> listener.onAcknowledgePurchaseResponse(result(responseCode)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean consumed = false;
        for (List<Purchase> purchases : Store.owned.values()) {
            for (int i = purchases.size() - 1; i >= 0; i--) {
                if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchases.remove(i);
                    consumed = true;
                }
            }
        }
        BillingResult result = result(consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>(Store.owned(skuType)));
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Never throws, unlike the library's build(), which rejects a builder that has no
         * purchases listener or on which enablePendingPurchases() was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
