/*
 * Blocks the calling thread for up to 50 seconds waiting for an ad response. It logs the outcome
 * and records a source value taken from the response status.
 */
package utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import ads.AdResponse;
import app.ads.ClearcutLogger;
import ads.ResponseRequest;

public class AdRequestHelper {
    public static AdResponse fetchAdResponse(Context context, int i, int packageContentVersion, String str, String rxTxPackageId, ClearcutLogger clearcutLogger){
        AdResponse ad = null;
        ResponseRequest adFetch = new ResponseRequest(context, 1, packageContentVersion, str, rxTxPackageId, clearcutLogger);
        try {
            ad = adFetch.results.poll(50000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ex) {
            // After an interrupt, ad stays null, so the empty response is returned just as after a
            // timeout.
            adFetch.logEvent(2009, adFetch.startTime, (Throwable) ex);
        }
        adFetch.logEvent(3004, adFetch.startTime, null);
        if (ad != null) {
            // logSource is static and changes only when a response arrives; a timeout leaves its
            // previous value.
            ClearcutLogger.logSource = ad.status == 7 ? 3 : 2;
        }
        return ad == null ? ResponseRequest.emptyResponse() : ad;
    }
}
