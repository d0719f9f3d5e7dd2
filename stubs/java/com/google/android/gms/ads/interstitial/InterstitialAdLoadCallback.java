// Stand-in for the Google Mobile Ads SDK's interstitial load callback: onAdFailedToLoad on failure,
// onAdLoaded on success. The loader records the context the ad was loaded for, so
// the full-screen callbacks can lead back to that activity.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** The context (activity) passed to {@link InterstitialAd#load}; set before either callback. */
    public Context context;

    /**
     * Both are abstract here; the SDK's load callback gives them empty default bodies.
     */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
