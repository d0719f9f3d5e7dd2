// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name bn:
// ad formats.
package com.google.android.gms.internal.ads;

public enum bn {
    AppOpen
}
