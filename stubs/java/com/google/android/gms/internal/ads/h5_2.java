// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name h5_2:
// ad format.
package com.google.android.gms.internal.ads;

public enum h5_2 {
    APP_OPEN
}
