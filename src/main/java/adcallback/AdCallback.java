package adcallback;

/**
 * Callbacks of a full-screen (interstitial) ad: shown when it covers the screen, dismissed when the
 * user closes it.
 */
public abstract class AdCallback {
    public abstract void onAdDismissed();

    public abstract void onAdShown();
}
