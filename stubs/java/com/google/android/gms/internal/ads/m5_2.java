// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name m5_2:
// media format.
package com.google.android.gms.internal.ads;

public final class m5_2 {
}
