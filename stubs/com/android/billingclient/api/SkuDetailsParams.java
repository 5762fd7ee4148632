// Stand-in for the Play billing library in its 3.x form (com.android.billingclient.api), which the
// registry no longer serves: only the members that jbilling calls.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {

    private List<String> skusList;

    private String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    List<String> getSkusList() {
        return skusList;
    }

    String getSkuType() {
        return skuType;
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
