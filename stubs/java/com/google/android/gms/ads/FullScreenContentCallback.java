// Stand-in for the Google Mobile Ads SDK's full-screen content callback.
package com.google.android.gms.ads;

/**
 * Callbacks of a full-screen (interstitial) ad: shown when it covers the screen, dismissed when the
 * user closes it.
 */
public abstract class FullScreenContentCallback {
    /**
     * Abstract here, so subclasses must override both; in the SDK these methods have empty bodies.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdShowedFullScreenContent();
}
