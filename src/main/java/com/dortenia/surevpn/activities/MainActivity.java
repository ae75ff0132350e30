/*
 * Drives the VPN session from the main screen. It logs in anonymously, listens for VPN state and
 * traffic while started, starts or stops the session on request, and turns SDK errors into toast
 * messages. onStart either connects at once for a country code passed in the launching intent or
 * restores the saved flag and country name. On creation it also queries active subscriptions
 * through the billing client and records the result under "Config.all_subscription". imgFlag,
 * flagName, vpnState and TAG are inherited, not declared here.
 */
package com.dortenia.surevpn.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.SessionInfo;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.callbacks.TrafficListener;
import com.anchorfree.hydrasdk.callbacks.VpnStateListener;
import com.anchorfree.hydrasdk.compat.CredentialsCompat;
import com.anchorfree.hydrasdk.dns.DnsRule;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.dortenia.surevpn.R;

import java.sql.DriverManager;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.ui.servers.RegionListFragment;

import app.config.ConfigStore;

import app.ui.ThemeStyler;

@SuppressWarnings({"ResultOfMethodCallIgnored", "WeakerAccess", "ConstantConditions",
    "rawtypes"})
public class MainActivity extends ContentsActivity
    implements TrafficListener, VpnStateListener, RegionListFragment.RegionCallback,
    PurchasesUpdatedListener {

  public Locale locale;
  public BillingClient billingClient;
  public ConfigStore configStore;
  // Holds the intent's country code. It may become null in onStart, and onConnectStarted turns
  // that back into an empty string before use.
  public String countryCode = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    initBilling();
  }


  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onStart() {
    super.onStart();

    // The login result is not awaited here. onConnectStarted checks isLoggedIn and logs in again
    // itself if needed.
    loginAnonymously();
    // Listeners added here are removed in onStop, so updates only arrive while the screen is
    // started.
    HydraSdk.addTrafficListener(this);
    HydraSdk.addVpnListener(this);

    // A "c" extra carries a country code. When present (and "ServerDisconnectSuccess" is not set)
    // it becomes the selected location and a connection starts at once, unless this screen has
    // already seen it connected.
    countryCode = getIntent().getStringExtra("c");

    configStore = new ConfigStore(this);

    if ((countryCode != null) &&
        !VPNState.CONNECTED.equals(vpnState) &&
        !configStore.getBoolean("ServerDisconnectSuccess")) {
      locale = new Locale("", countryCode);
      // The flag resource name is built as "drawable/" + lowercase code + "aaaa", so code "US"
      // looks up "drawable/usaaaa".
      configStore.putString("CountryFlagSelected", countryCode.toLowerCase());
      imgFlag.setImageResource(getResources().getIdentifier(
          "drawable/" + configStore.getString("CountryFlagSelected") + "aaaa",
          null, getPackageName()));
      // A Locale with an empty language and only a region gives the country's display name in the
      // device language.
      configStore.putString("CountryDisplaySelect", locale.getDisplayCountry());
      flagName.setText(configStore.getString("CountryDisplaySelect"));

      // As a connect tap does, the connection service is bound first: its notification follows
      // the connection.
      bindConnectionService();
      refreshVpnState();

      onConnectStarted();
    } else {

      String countryName = configStore.getString("CountryDisplaySelect");
      String countryFlag = configStore.getString("CountryFlagSelected");

      // Falls back to the default flag and "Best Choice" when either saved value is empty.
      if (countryName.equals("") || countryName.isEmpty() ||
          countryFlag.equals("") || countryFlag.isEmpty()) {
        imgFlag.setImageResource(R.drawable.flag_default);
        flagName.setText("Best Choice");
      } else {
        imgFlag.setImageResource(getResources().getIdentifier(
            "drawable/" + configStore.getString("CountryFlagSelected") + "aaaa",
            null, getPackageName()));
        flagName.setText(countryName);
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    HydraSdk.removeVpnListener(this);
    HydraSdk.removeTrafficListener(this);
  }

  @Override
  public void refreshStatus() {

    // On failure the displayed state is refreshed before the error is shown, so the UI does not
    // keep a stale status.
    HydraSdk.remainingTraffic(new Callback<RemainingTraffic>() {
      @Override
      public void success(@NonNull RemainingTraffic remainingTraffic) {
        logRemainingTraffic(remainingTraffic);
      }

      @Override
      public void failure(@NonNull HydraException e) {
        refreshVpnState();
        showError(e);
      }
    });
  }

  @Override
  public void onTrafficUpdate(long outBytes, long inBytes) {
    refreshVpnState();
    updateSpeed(outBytes, inBytes);
  }

  @Override
  public void vpnError(@NonNull HydraException e) {
    refreshVpnState();
    showError(e);
  }

  @Override
  public void vpnStateChanged(@NonNull VPNState vpnState) {
    refreshVpnState();
  }

  @Override
  public void onConnectStarted() {

    // Replaces null with an empty string so the session builder never receives null.
    if (countryCode == null) {
      countryCode = "";
    }

    SessionConfig sessionConfig;
    Callback<ServerCredentials> afterStart;

    // Both branches build the same session (reason "m_ui", the current country, and a DNS bypass
    // for two wildcard domains). They differ only in whether a login must come first.
    if (HydraSdk.isLoggedIn()) {

      startConnectingTimer();

      List<String> bypassDomains = new LinkedList<>();
      bypassDomains.add("*facebook.com");
      bypassDomains.add("*wtfismyip.com");

      sessionConfig = (new SessionConfig.Builder())
          .withReason("m_ui")
          .withVirtualLocation(countryCode)
          .addDnsRule(DnsRule.Builder.bypass().fromDomains(bypassDomains))
          .build();

      afterStart = new Callback<ServerCredentials>() {
        @Override
        public void success(@NonNull ServerCredentials credentials) {
          showConnectedText();
          startStatusRefresh();
        }

        @Override
        public void failure(@NonNull HydraException e) {
          showConnectedText();
          refreshVpnState();
          showError(e);
        }
      };
    } else {

      startConnectingTimer();

      List<String> bypassDomains = new LinkedList<>();
      bypassDomains.add("*facebook.com");
      bypassDomains.add("*wtfismyip.com");

      sessionConfig = (new SessionConfig.Builder())
          .withReason("m_ui")
          .withVirtualLocation(countryCode)
          .addDnsRule(DnsRule.Builder.bypass().fromDomains(bypassDomains))
          .build();

      afterStart = new Callback<ServerCredentials>() {
        @Override
        public void success(@NonNull ServerCredentials credentials) {
          showConnectedText();
          startStatusRefresh();
        }

        @Override
        public void failure(@NonNull HydraException e) {
          showConnectedText();
          refreshVpnState();
          showError(e);
        }
      };

      // startVPN waits for the login: without it the SDK refuses the session.
      final SessionConfig loginSession = sessionConfig;
      final Callback<ServerCredentials> loginStart = afterStart;
      HydraSdk.login(AuthMethod.anonymous(), new Callback<User>() {
        @Override
        public void success(@NonNull User info) {
          HydraSdk.startVPN(loginSession, loginStart);
        }

        @Override
        public void failure(@NonNull HydraException e) {
          // A login failure goes through the same failure path as a failed start, so the UI resets
          // and shows the error the same way.
          loginStart.failure(e);
        }
      });
      return;
    }

    HydraSdk.startVPN(sessionConfig, afterStart);
  }

  @Override
  public void stopVpn() {
    // Stopping reuses the connecting timer as a busy indicator until stopVPN answers.
    startConnectingTimer();

    HydraSdk.stopVPN("m_ui", new CompletableCallback() {
      @Override
      public void complete() {
        showConnectedText();
        // Status polling ends only on a clean stop. On error the state is refreshed instead.
        stopStatusRefresh();
      }

      @Override
      public void error(@NonNull HydraException error) {
        showConnectedText();
        refreshVpnState();
        showError(error);
      }
    });
  }

  @SuppressLint("CheckResult")
  @Override
  public void fetchServerInfo(final Callback<String> callback) {

    HydraSdk.getVpnState(new Callback<VPNState>() {
      @Override
      public void success(@NonNull VPNState vpnState) {
        if (vpnState == VPNState.CONNECTED) {
          HydraSdk.getSessionInfo(new Callback<SessionInfo>() {
            @Override
            public void success(@NonNull SessionInfo sessionInfo) {
              callback.success(CredentialsCompat.getServerCountry(sessionInfo.getCredentials()));
            }

            @Override
            public void failure(@NonNull HydraException e) {
              callback.success(countryCode);
            }
          });
        } else {
          callback.success(countryCode);
        }
      }

      @Override
      public void failure(@NonNull HydraException e) {
        callback.failure(e);
      }
    });
  }

  @SuppressLint("MissingPermission")
  @SuppressWarnings("unused")
  @Override
  public void checkVpnConnected(final Callback<Boolean> callback) {

    try {

      HydraSdk.getVpnState(new Callback<VPNState>() {
        @Override
        public void success(@NonNull VPNState vpnState) {
          callback.success(vpnState == VPNState.CONNECTED);
        }

        @Override
        public void failure(@NonNull HydraException e) {
          callback.success(false);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Only network and VPN exceptions produce a toast. API exceptions and any other type are logged
  // and then return without a message.
  public void showError(Throwable e) {

    Log.w(TAG, e);
    String message;

    if (e instanceof NetworkRelatedException) {
      message = "Check internet connection";
    } else if (e instanceof VPNException) {
      // VPN SDK error codes
      switch (((VPNException) e).getCode()) {
        // Besides showing a message, this code sets ThemeStyler.introShown and calls onResume()
        // directly.
        case -7:
          message = "User canceled to grant vpnnetwork permissions";
          ThemeStyler.introShown = true;
          onResume();
          break;
        case -5:
          message = "User revoked vpnnetwork permissions";
          break;
        case 181:
          message = "Connection with vpnnetwork service was lost";
          break;
        case 191:
          message = "Client traffic exceeded";
          break;
        default:
          message = "Error in VPN Service";
          break;
      }

    } else if (e instanceof ApiHydraException) {
      // Every content value, named or not, falls through to break, and the method then returns
      // without a toast.
      switch (((ApiHydraException) e).getContent()) {
        case "NOT_AUTHORIZED":case "TRAFFIC_EXCEED":
        default:
          break;
      }
      return;
    } else {
      return;
    }
    showToast(message);
  }

  @SuppressLint("MissingPermission")
  @SuppressWarnings("unused")
  public void loginAnonymously() {
    try {
      HydraSdk.login(AuthMethod.anonymous(), new Callback<User>() {
        @Override
        public void success(@NonNull User info) {

        }

        @Override
        public void failure(@NonNull HydraException e) {
          showError(e);
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
      for (Purchase ignored : purchases) {
      }
    } else {
      billingResult.getResponseCode();
    }
  }

  // Builds the billing client with this activity as the purchases listener. Pending purchases must
  // be enabled before build().
  public final void initBilling() {

    BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(this);
    billingClientBuilder.enablePendingPurchases();
    billingClientBuilder.setListener(this);
    billingClient = billingClientBuilder.build();
    configStore = new ConfigStore(this);

    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        // The flag is set to false on setup failure, on disconnect, and when no subscriptions are
        // returned.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

          DriverManager.println("BILLING | startConnection | RESULT OK");

          Purchase.PurchasesResult purchasesResult_subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS);

          if (purchasesResult_subs.getPurchasesList() != null &&
              purchasesResult_subs.getPurchasesList().size() > 0) {

            // Each purchase overwrites the flag, so the last one in the list decides it. For
            // example, a purchased "sub_one_month" followed by another SKU leaves it false.
            // ThemeStyler.themeChanged, once set true, is never reset here.
            for (Purchase purchase : purchasesResult_subs.getPurchasesList()) {

              if ((purchase.getSku().equals("sub_one_month") || purchase.getSku().equals("sub_one_year")) &&
                  purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                configStore.putBoolean("Config.all_subscription", true);
                ThemeStyler.themeChanged = true;
              } else {
                configStore.putBoolean("Config.all_subscription", false);
              }
            }

          } else {
            configStore.putBoolean("Config.all_subscription", false);
          }
        } else {
          configStore.putBoolean("Config.all_subscription", false);
          DriverManager.println("BILLING | startConnection | RESULT: $billingResponseCode");
        }
      }

      @Override
      public void onBillingServiceDisconnected() {
        configStore.putBoolean("Config.all_subscription", false);
        DriverManager.println("BILLING | onBillingServiceDisconnected | DISCONNECTED");
      }
    });

  }

}
