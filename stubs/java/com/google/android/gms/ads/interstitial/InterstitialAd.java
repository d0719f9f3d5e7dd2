// Stand-in for the Google Mobile Ads SDK's interstitial ad. A load succeeds at once with a plain test
// interstitial, unless loadError is set (only a test's own call sets it: then every load fails with
// that error); showing it reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;
    /** When set, loads fail with this error instead of answering with the test interstitial. */
    public static LoadAdError loadError;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.context = context;
        if (loadError != null) {
            loadCallback.onAdFailedToLoad(loadError);
            return;
        }
        loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    /** Sets the full-screen content callback. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the interstitial over the activity; the test ad is closed straight away. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
