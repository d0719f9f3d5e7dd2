// Stand-in for the Google Mobile Ads SDK's ad loader source (shrunk name i9_2): holds the listeners
// and options a loader serves. A bare one has none, so a loader built on it loads nothing.
package com.google.android.gms.internal.ads;

import app.ads.jm;
import app.ads.qh;
import app.ads.ud;

public class i9_2 {
    public jm nativeListener;
    public ud adListener;
    public qh options;
}
