// Stand-in for the Google Mobile Ads SDK's interstitial load callback (shrunk name b4.b_2): a(error)
// on failure, b(interstitial) on success. The loader records the context the ad was loaded for, so
// the full-screen callbacks can lead back to that activity.
package b4;

import android.content.Context;

public abstract class b_2 {
    /** The context (activity) passed to {@link a_2#a}; set before b or a is called. */
    public Context context;

    public abstract void a(com.google.android.gms.ads.e_2 loadAdError);

    public abstract void b(Object interstitialAd);
}
