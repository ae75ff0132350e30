// Stand-in for the Play Billing library (2.x/3.x API): there is no store here,
// so it answers that the user has not paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    private static final String PREFS = "billing_stand_in";
    private static final String TOKEN_PREFIX = "stand-in-token-";

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the builder without recording anything, and build() checks nothing. The Play
         * library's build() instead rejects a builder that has no listener or has not enabled
         * pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test-only: gives the device's account a purchased subscription for {@code sku}.
     * Nothing in the app or the stand-in calls this.
     */
    public static void addTestPurchase(Context context, String sku) {
        prefs(context).edit().putString(TOKEN_PREFIX + sku, SkuType.SUBS + ":" + sku).commit();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Becomes ready at once and always answers OK. The Play library binds to the Play Store
        // service and is ready only once that connection succeeds.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        String typePrefix = skuType + ":";
        for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String && ((String) value).startsWith(typePrefix)) {
                String sku = ((String) value).substring(typePrefix.length());
                purchases.add(new Purchase(sku, entry.getKey()));
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        // Makes details with OK for every SKU asked for. The Play library returns details only for
        // SKUs the store knows.
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(
                new BillingResult(BillingResponseCode.OK), details));
    }

    /** The flow "opens", then ends without a purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.purchaseToken;
        SharedPreferences prefs = prefs(context);
        int code;
        if (token != null && prefs.contains(token)) {
            prefs.edit().remove(token).commit();
            code = BillingResponseCode.OK;
        } else {
            code = BillingResponseCode.ITEM_NOT_OWNED;
        }
        mainHandler.post(() -> responseListener.onConsumeResponse(new BillingResult(code), token));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
