// Stand-in for the Play Billing library (2.x/3.x API): there is no store here,
// so it answers that the user has not paid.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
