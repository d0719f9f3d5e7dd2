// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name pj:
// state checks.
package com.google.android.gms.internal.ads;

public final class pj {
    /** Throws IllegalStateException when the reference is null; returns it otherwise. */
    public static <T> T b(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
