// Stand-in for Google Mobile Ads SDK (not served): request to the ad service. With no service to
// ask, the stand-in answers at once with the empty response.
package ads;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

import app.ads.ClearcutLogger;

public final class ResponseRequest {
    public final LinkedBlockingQueue<AdResponse> results = new LinkedBlockingQueue<>();
    public final long startTime = System.currentTimeMillis();
    public final ClearcutLogger logger;

    public ResponseRequest(Context context, int version, int packageContentVersion, String request, String packageId, ClearcutLogger logger) {
        this.logger = logger;
        results.offer(emptyResponse());
    }

    public static AdResponse emptyResponse() {
        return new AdResponse(0);
    }

    /** Logs the event with the time since startTime, and the failure if there is one. */
    public void logEvent(int code, long startTime, Throwable failure) {
        if (logger == null) {
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (failure instanceof Exception) {
            logger.logException(code, duration, (Exception) failure);
        } else {
            logger.logDuration(code, duration);
        }
    }
}
