// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name rt:
// a message template.
package com.google.android.gms.internal.ads;

public final class rt {
}
