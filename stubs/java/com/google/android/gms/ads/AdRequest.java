// Stand-in for the Google Mobile Ads SDK's ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Built straight from a Builder here, while the SDK's builder makes the request through
     * build().
     */
    public AdRequest(Builder builder) {
    }

    /** Builder of an ad request; the stand-in needs no request settings. */
    public static class Builder {
    }
}
