// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name ik:
// default factory built from an int.
package com.google.android.gms.internal.ads;

import app.ads.DefaultFactoryHolder;

public final class ik implements DefaultFactoryHolder {
    public final int kind;

    public ik(int kind) {
        this.kind = kind;
    }
}
