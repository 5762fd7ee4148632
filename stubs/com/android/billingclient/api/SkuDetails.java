// Stand-in for the Play billing library in its 3.x form (com.android.billingclient.api), which the
// registry no longer serves: only the members that jbilling calls.
// A product is read from its JSON, as the store sends it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String originalJson;

    private final JSONObject json;

    /**
     * The library's SkuDetails throws IllegalArgumentException here when productId or type is
     * empty. This stub checks neither, and fails (with JSONException) only on text that is not a
     * JSON object.
     */
    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getOriginalPrice() {
        return json.optString("original_price", getPrice());
    }

    public long getOriginalPriceAmountMicros() {
        return json.optLong("original_price_micros", getPriceAmountMicros());
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    public String getIntroductoryPrice() {
        return json.optString("introductoryPrice");
    }

    public long getIntroductoryPriceAmountMicros() {
        return json.optLong("introductoryPriceAmountMicros");
    }

    public String getIntroductoryPricePeriod() {
        return json.optString("introductoryPricePeriod");
    }

    public int getIntroductoryPriceCycles() {
        return json.optInt("introductoryPriceCycles");
    }

    public String getIconUrl() {
        return json.optString("iconUrl");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /** The package name. */
    public String zza() {
        return json.optString("packageName");
    }

    /** The offer id. */
    public String zzc() {
        return json.optString("offer_id");
    }

    /** The offer type. */
    public int zzd() {
        return json.optInt("offer_type");
    }
}
