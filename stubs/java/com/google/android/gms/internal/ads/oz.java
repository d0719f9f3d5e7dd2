// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name oz:
// a ready media sample.
package com.google.android.gms.internal.ads;

public final class oz {
}
