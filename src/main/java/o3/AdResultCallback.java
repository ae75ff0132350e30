package o3;

/**
 * Told when an interstitial shown through AdDisplayHelper is over, with the name it was shown for.
 */
public interface AdResultCallback {
    void onComplete(String adName);
}
