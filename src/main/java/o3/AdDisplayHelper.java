package o3;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial before the screen it stands in front of. When the ad is loaded it is shown
 * and the callback comes when the user closes it; with no ad ready the callback comes at once, so
 * the user is never held up by a missing ad.
 */
public class AdDisplayHelper {

    public final Activity activity;

    public AdDisplayHelper(Activity activity) {
        this.activity = activity;
    }

    public void showInterstitial(String adName, AdResultCallback callback, InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    callback.onComplete(adName);
                }
            });
            interstitialAd.show();
        } else {
            callback.onComplete(adName);
        }
    }
}
