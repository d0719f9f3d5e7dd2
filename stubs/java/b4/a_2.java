// Stand-in for the Google Mobile Ads SDK's interstitial ad (shrunk name b4.a_2). A load succeeds at
// once with a plain test interstitial; showing it reports shown, then dismissed.
package b4;

import android.app.Activity;
import android.content.Context;

import adcallback.AdCallback;

public class a_2 {
    public final String adUnitId;
    public AdCallback callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, s3.c_2 request, b_2 loadCallback) {
        loadCallback.context = context;
        loadCallback.b(new a_2(adUnitId));
    }

    /** Sets the full-screen content callback. */
    public void b(AdCallback callback) {
        this.callback = callback;
    }

    /** Shows the interstitial over the activity; the test ad is closed straight away. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
        }
    }
}
