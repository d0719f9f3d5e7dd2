// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name zm:
// app-open request component; b.m is its settings.
package com.google.android.gms.internal.ads;

public class zm {
    public final Parts b = new Parts();

    public static final class Parts {
        public Object m;
    }
}
