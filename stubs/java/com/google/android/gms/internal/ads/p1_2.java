// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name p1_2:
// signals result.
package com.google.android.gms.internal.ads;

public class p1_2 {
}
