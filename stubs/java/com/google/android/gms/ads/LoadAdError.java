// Stand-in for the Google Mobile Ads SDK's load error: it carries a code and a message. The stand-in
// fails a load only when a test sets InterstitialAd.loadError to one.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
