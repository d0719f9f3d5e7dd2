// Stand-in for the Google Mobile Ads SDK's interstitial ad (shrunk name b4.a_2). A load succeeds at
// once with a plain test interstitial, unless loadError is set (only a test's own call sets it: then
// every load fails with that error); showing it reports shown, then dismissed.
package b4;

import android.app.Activity;
import android.content.Context;

import adcallback.AdCallback;

public class a_2 {
    public final String adUnitId;
    public AdCallback callback;
    /** When set, loads fail with this error instead of answering with the test interstitial. */
    public static com.google.android.gms.ads.e_2 loadError;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, s3.c_2 request, b_2 loadCallback) {
        loadCallback.context = context;
        if (loadError != null) {
            loadCallback.a(loadError);
            return;
        }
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
