/*
 * Shows an intro pager with a subscribe offer backed by Google Play Billing. onCreate builds the
 * pager and starts the billing connection. The subscribe button queries details for
 * "sub_one_month" and launches the purchase flow, and results come back through
 * onPurchasesUpdated, which consumes each purchase. A successful consume, a found subscription on
 * restore or the close button each set "firstTime" in default SharedPreferences and move on to
 * MainActivity; the subscription flag goes in ConfigStore under "Config.all_subscription".
 */
package com.dortenia.surevpn.intro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.dortenia.surevpn.R;
import com.dortenia.surevpn.activities.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import app.databinding.IntroductionBinding;

import app.ui.ThemeStyler;

import app.config.ConfigStore;

import adapters.IntroPagerAdapter;
import m3.IntroPageTransformer;

import androidx.databinding.DataBindingUtil;

/**
 * Registered as the purchase listener by setListener(this) in startBillingConnection, so launched
 * purchase flows report back to onPurchasesUpdated.
 */
public class IntroductionActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    public Activity activity;
    public SharedPreferences prefs;
    public ConfigStore settings;
    public IntroductionBinding binding;
    public BillingClient billingClient;
    /**
     * Cleared and refilled on each query, so repeated taps never send duplicate SKUs.
     */
    public List<String> skuList = new ArrayList<>();
    /**
     * Static and set just before each query, then compared with each returned SkuDetails in the
     * async callback.
     */
    public static String currentSku;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        setContentView(binding.getRoot());

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        settings = new ConfigStore(activity);

        binding.viewPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.setPageTransformer(false, new IntroPageTransformer());
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The text changes to "Please Wait" here and goes back to "Subscribe" only in the non-OK
        // branch of onPurchasesUpdated.
        binding.trySubscribeButton.setOnClickListener(v -> {

            binding.trySubscribeButton.setText("Please Wait");
            querySubscriptionDetails();
        });
        binding.termsConditions.setOnClickListener(v -> {
            Uri webpage = Uri.parse(getResources().getString(R.string.privacy_policy_link));
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        });

        // Writes the same "firstTime" key as the restore and purchase paths, so every route to
        // MainActivity leaves it true.
        binding.closeButton.setOnClickListener(v -> {
            startActivity(new Intent(activity, MainActivity.class));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime", true);
            editor.apply();
            finish();
        });


        // Builds billingClient; until setup finishes with OK, isReady() is false and both the
        // subscribe and restore paths skip the billing calls.
        startBillingConnection();
        binding.restorePurchase.setOnClickListener(v -> checkSubscription());
    }

    /**
     * Needs a ready client; otherwise it only shows a toast.
     */
    public final void querySubscriptionDetails() {
        if (billingClient.isReady()) {
            skuList.clear();
            skuList.add("sub_one_month");
            currentSku = "sub_one_month";
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList);
            params.setType("subs");

            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                    // Response code 0 is the library's OK code.
                    if (responseCode.getResponseCode() == 0) {
                        DriverManager.println("querySkuDetailsAsync, responseCode: $responseCode");
                        for (SkuDetails skuDetails : skuDetailsList) {
                            String sku = skuDetails.getSku();
                            // The flow launches only for the detail whose SKU equals currentSku;
                            // if no returned detail matches, nothing is launched.
                            if (currentSku.equals(sku)) {
                                BillingFlowParams.Builder skuDetailsParams = BillingFlowParams.newBuilder();
                                skuDetailsParams.setSkuDetails(skuDetails);
                                BillingFlowParams flowParams = skuDetailsParams.build();

                                billingClient.launchBillingFlow(activity, flowParams);
                            }
                        }
                    } else {
                        DriverManager.println("Can't querySkuDetailsAsync, responseCode: $responseCode");
                        Toast.makeText(activity, "Something Wrong Please Try Again.", Toast.LENGTH_SHORT).show();


                    }
                }
            });
        } else {
            DriverManager.println("Billing Client not ready");
            Toast.makeText(activity, "Something Wrong Please Try Again.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * queryPurchases("subs") returns at once. The first purchase whose SKU is either the monthly
     * or the yearly one sets the flag true, opens MainActivity and returns; each earlier
     * non-matching purchase sets it false first. For example, [other, sub_one_year] gives false
     * and then true. If the client is not ready, nothing happens.
     */
    public final void checkSubscription() {
        if (billingClient.isReady()) {
            Purchase.PurchasesResult result = billingClient.queryPurchases("subs");
            if (result.getPurchasesList() != null && result.getPurchasesList().size() > 0) {
                for (Purchase purchase : result.getPurchasesList()) {
                    if (purchase.getSku().equals("sub_one_month") || purchase.getSku().equals("sub_one_year")) {
                        settings.putBoolean("Config.all_subscription", true);
                        ThemeStyler.themeChanged = true;
                        startActivity(new Intent(activity, MainActivity.class));
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("firstTime", true);
                        editor.apply();
                        finish();
                        return;
                    } else {
                        settings.putBoolean("Config.all_subscription", false);
                    }
                }

            } else {
                // A null or empty purchase list clears the flag and shows a toast.
                Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
                settings.putBoolean("Config.all_subscription", false);
            }
        }
    }

    public final void startBillingConnection() {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // Pending purchases are enabled on the builder before build().
        builder.enablePendingPurchases();
        builder.setListener(this);

        billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int billingResponseCode = billingResult.getResponseCode();
                // Any non-OK setup result, or a later disconnect, clears the stored subscription
                // flag.
                if (billingResponseCode == 0) {
                    DriverManager.println("BILLING | startConnection | RESULT OK");
                } else {
                    settings.putBoolean("Config.all_subscription", false);
                    DriverManager.println("BILLING | startConnection | RESULT: $billingResponseCode");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                settings.putBoolean("Config.all_subscription", false);
                DriverManager.println("BILLING | onBillingServiceDisconnected | DISCONNECTED");
            }

        });
    }

    /**
     * Each non-null purchase starts its own consumeAsync call with its token. Every successful
     * callback sets the flag, writes "firstTime" and finishes, so several purchases repeat that
     * work.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && purchases != null) {
            for (final Purchase purchase : purchases) {
                if (purchase != null) {


                    ConsumeParams.Builder acknowledgePurchaseParams = ConsumeParams.newBuilder();
                    acknowledgePurchaseParams.setPurchaseToken(purchase.getPurchaseToken());
                    ConsumeParams params = acknowledgePurchaseParams.build();
                    billingClient.consumeAsync(params, new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            int responseCode = billingResult.getResponseCode();
                            // Success needs both the OK code and a non-null token; otherwise a
                            // "fail" toast is shown and the flag is not changed.
                            if (responseCode == 0 && purchaseToken != null) {
                                settings.putBoolean("Config.all_subscription", true);
                                startActivity(new Intent(activity, MainActivity.class));
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("firstTime", true);
                                editor.apply();
                                finish();
                                DriverManager.println("AllowMultiplePurchases success, responseCode: $responseCode");
                            } else {
                                DriverManager.println("Can't allowMultiplePurchases, responseCode: $responseCode");
                                Toast.makeText(activity, "fail", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                } else {
                    // A null entry shows a toast, and the loop still handles the remaining
                    // entries.
                    Toast.makeText(activity, "something went wrong", Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            // Any non-OK result, such as a user cancel, or a null list resets the button text so
            // the user can try again.
            int billingResponseCode = billingResult.getResponseCode();
            binding.trySubscribeButton.setText("Subscribe");
        }
    }


}
