// Stand-in for the Google Mobile Ads SDK's internal settings holder (shrunk name n_2): settings l,
// guarded by lock a; f() reads them.
package com.google.android.gms.ads.internal.util;

import ads.AdSettings;

public final class n_2 {
    public final Object a = new Object();
    public AdSettings l = new AdSettings();

    public AdSettings f() {
        synchronized (a) {
            return l;
        }
    }
}
