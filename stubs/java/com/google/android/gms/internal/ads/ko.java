// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name ko:
// holder of a shared object.
package com.google.android.gms.internal.ads;

public final class ko {
    public static final Object a = new Object();
}
