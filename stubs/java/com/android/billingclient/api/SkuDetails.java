// Stand-in for the Play Billing library (2.x/3.x API): there is no store here,
// so it answers that the user has not paid.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
