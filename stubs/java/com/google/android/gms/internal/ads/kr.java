// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name kr:
// checks on provided values.
package com.google.android.gms.internal.ads;

public final class kr {
    /** Throws NullPointerException when a provider gives null; returns the value otherwise. */
    public static <T> T d(T value) {
        if (value == null) {
            throw new NullPointerException("Provider returned null");
        }
        return value;
    }
}
