/*
 * Lets the user buy a monthly or yearly subscription through Google Play Billing, or restore one
 * they already own. The result is stored as the boolean "Config.all_subscription" in ConfigStore.
 * onCreate opens the billing connection. A plan tap runs onClick, then selectPlan, then
 * querySkuDetails, which launches the purchase flow for the chosen SKU. Play reports the outcome
 * to onPurchasesUpdated, which consumes each purchase and sets the flag when a consume succeeds.
 * The restore button reads owned subscriptions instead, and both paths check that the client is
 * ready before acting.
 */
package com.dortenia.surevpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import com.dortenia.surevpn.R;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import app.databinding.SubscriptionBinding;

import app.ui.ThemeStyler;

import app.config.ConfigStore;

import androidx.databinding.DataBindingUtil;

public class PurchasesActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {
    /**
     * Static, so it is shared by every instance. selectPlan sets it before each query, and the
     * query callback compares against it later, so it holds the last plan picked.
     */
    public static String selectedSku;
    public TextView titleView;
    public BillingClient billingClient;
    /**
     * onClick sets this to true before calling selectPlan, and selectPlan sets it back to false
     * before it queries. It only blocks a second plan while that synchronous call is running.
     */
    public boolean purchaseInProgress;
    public Activity activity;
    public ConfigStore prefs;
    /**
     * Holds the one SKU for the chosen plan. selectPlan clears it before adding, so repeated taps
     * never send more than one SKU.
     */
    public List<String> skuList = new ArrayList<>();
    public SubscriptionBinding binding;


    /**
     * Asks Play for details of the SKUs in skuList as subscriptions, then launches the purchase
     * flow for the entry whose SKU equals selectedSku. If the SKU is not returned, the loop finds
     * nothing and no flow or message appears. A client that is not ready, or a failed query, shows
     * the same toast.
     */
    public final void querySkuDetails() {

        if (billingClient.isReady()) {

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList);
            // "subs" is the billing library's subscription product type. It matches the type that
            // restorePurchases queries.
            params.setType("subs");

            billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                int responseCode = billingResult.getResponseCode();
                // 0 is the billing library's OK response code.
                if (responseCode == 0) {
                    DriverManager.println("querySkuDetailsAsync, responseCode: $responseCode");

                    for (SkuDetails skuDetails : skuDetailsList) {
                        String sku = skuDetails.getSku();

                        if (selectedSku.equals(sku)) {

                            BillingFlowParams.Builder billingParams = BillingFlowParams.newBuilder();
                            billingParams.setSkuDetails(skuDetails);
                            BillingFlowParams billingFlowParams = billingParams.build();
                            // The flow runs in this activity. Its result arrives later in
                            // onPurchasesUpdated, because startBillingConnection registered this
                            // activity as the purchases listener.
                            billingClient.launchBillingFlow(activity, billingFlowParams);

                        }
                    }
                } else {
                    DriverManager.println("Can't querySkuDetailsAsync, responseCode: $responseCode");
                    Toast.makeText(activity, "Something Wrong Please Try Again.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            DriverManager.println("Billing Client not ready");
            Toast.makeText(activity, "Something Wrong Please Try Again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the subscriptions the client already knows about, synchronously. If the client is not
     * ready, it returns with no message and leaves the flag unchanged.
     */
    public final void restorePurchases() {
        if (billingClient.isReady()) {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("subs");

            if (purchasesResult.getPurchasesList() != null && purchasesResult.getPurchasesList().size() > 0) {

                // The loop stops at the first monthly or yearly purchase, so the flag ends true if
                // any purchase matches. For example, with a list of [other SKU, "sub_one_year"],
                // the first pass writes false and the second writes true, shows the toast and
                // breaks. A non-empty list with no match writes false and shows no message.
                for (Purchase purchase : purchasesResult.getPurchasesList()) {
                    if (purchase.getSku().equals("sub_one_month") || purchase.getSku().equals("sub_one_year")) {
                        prefs.putBoolean("Config.all_subscription",true);
                        ThemeStyler.themeChanged = true;
                        Toast.makeText(activity, "Successfully Restore.", Toast.LENGTH_SHORT).show();
                        break;
                    }else{
                        prefs.putBoolean("Config.all_subscription",false);
                    }
                }
            } else {
                // A null or empty list counts as nothing to restore, so it clears the flag.
                Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
                prefs.putBoolean("Config.all_subscription",false);
            }

        }
    }

    /**
     * Builds the client with this activity as the PurchasesUpdatedListener and starts the
     * connection asynchronously. Until setup finishes, isReady is false, so early taps reach the
     * not-ready toast. Both callbacks here only log.
     */
    public final void startBillingConnection() {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(this);
        billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                DriverManager.println(billingResult.getResponseCode() == 0
                        ? "BILLING | startConnection | RESULT OK"
                        : "BILLING | startConnection | RESULT: $billingResponseCode");

            }

            @Override
            public void onBillingServiceDisconnected() {
                DriverManager.println("BILLING | onBillingServiceDisconnected | DISCONNECTED");
            }
        });
    }

    /**
     * Plan 0 is the monthly SKU and plan 1 is the yearly SKU. Any other id does nothing and leaves
     * purchaseInProgress as onClick set it.
     */
    public final void selectPlan(int planId) {
        switch (planId) {
            case 0: {
                purchaseInProgress = false;
                skuList.clear();
                skuList.add("sub_one_month");
                selectedSku = "sub_one_month";
                querySkuDetails();
                break;
            }

            case 1: {
                purchaseInProgress = false;
                skuList.clear();
                skuList.add("sub_one_year");
                selectedSku = "sub_one_year";
                querySkuDetails();

                break;
            }

        }
    }


    /**
     * prefs and billingClient are created before any click listener is attached, so no click can
     * reach them while they are still null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = PurchasesActivity.this;
        binding = DataBindingUtil.setContentView(this,R.layout.activity_purchases);

        prefs = new ConfigStore(activity);

        startBillingConnection();

        binding.monthlyVip.setOnClickListener(this);
        binding.yearlyVip.setOnClickListener(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                onBackPressed();
            }
        });


        titleView = findViewById(R.id.all_title);
        titleView.setText("Choose a plan");

        binding.btnRestore.setOnClickListener(view -> restorePurchases());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase != null) {
                    ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                    consumeParams.setPurchaseToken(purchase.getPurchaseToken());
                    ConsumeParams params = consumeParams.build();

                    billingClient.consumeAsync(params, new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            // Success needs both an OK code and a returned token.
                            if (billingResult.getResponseCode() == 0 && purchaseToken != null) {
                                prefs.putBoolean("Config.all_subscription",true);
                                DriverManager.println("AllowMultiplePurchases success, responseCode: $responseCode");
                            } else {
                                DriverManager.println("Can't allowMultiplePurchases, responseCode: $responseCode");
                                Toast.makeText(activity, "fail", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else
                    Toast.makeText(activity, "something went wrong", Toast.LENGTH_SHORT).show();
            }

        } else {
            billingResult.getResponseCode();
        }
    }


    @Override
    public void onClick(View v) {
        // Maps the monthly_vip button to plan 0 and the yearly_vip button to plan 1.
        switch (v.getId()) {
            case R.id.monthly_vip:
                if (!purchaseInProgress) {
                    purchaseInProgress = true;
                    selectPlan(0);
                }
                break;
            case R.id.yearly_vip:
                if (!purchaseInProgress) {
                    purchaseInProgress = true;
                    selectPlan(1);

                }
                break;

        }
    }
}
