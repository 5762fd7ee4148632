// Stand-in for the Play billing library in its 3.x form (com.android.billingclient.api), which the
// registry no longer serves: only the members that jbilling calls.
// A purchase is read from its JSON, as the store sends it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {

    private final String originalJson;

    private final String signature;

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public String getSku() {
        return json.optString("productId");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    /** 0 unspecified, 1 purchased, 2 pending; the JSON keeps 0 for purchased and 4 for pending. */
    public int getPurchaseState() {
        // Any value other than 0 or 4 maps to unspecified in this stub, and so does a missing key,
        // which defaults to 1. The library's Purchase gives pending only for 4 and purchased for
        // everything else.
        switch (json.optInt("purchaseState", 1)) {
            case 0: return 1;
            case 4: return 2;
            default: return 0;
        }
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public String getSignature() {
        return signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    Purchase acknowledged() {
        try {
            return new Purchase(new JSONObject(originalJson).put("acknowledged", true).toString(), signature);
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static class PurchasesResult {

        private final BillingResult billingResult;

        private final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
