// Stand-in for Google Mobile Ads SDK (not served): request for signals. With no service to ask, the
// stand-in answers at once with the empty result.
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.p1_2;

import java.util.concurrent.LinkedBlockingQueue;

public final class SignalRequest {
    public final LinkedBlockingQueue<p1_2> results = new LinkedBlockingQueue<>();

    public SignalRequest(Context context, String packageName, String signature) {
        results.offer(emptyResult());
    }

    public static p1_2 emptyResult() {
        return new p1_2();
    }
}
