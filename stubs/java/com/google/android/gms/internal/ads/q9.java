// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name q9:
// ad settings.
package com.google.android.gms.internal.ads;

public class q9 {
}
