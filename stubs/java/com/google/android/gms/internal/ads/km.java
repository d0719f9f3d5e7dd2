// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name km:
// wrapper of a loader.
package com.google.android.gms.internal.ads;

public final class km {
    public final jm loader;

    public km(jm loader) {
        this.loader = loader;
    }
}
