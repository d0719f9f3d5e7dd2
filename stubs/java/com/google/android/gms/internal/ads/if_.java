// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name if_:
// a stream request.
package com.google.android.gms.internal.ads;

public class if_ {
}
