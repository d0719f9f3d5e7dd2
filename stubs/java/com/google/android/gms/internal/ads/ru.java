// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name ru:
// a message; y() makes an empty one.
package com.google.android.gms.internal.ads;

public final class ru {
    public static ru y() {
        return new ru();
    }
}
