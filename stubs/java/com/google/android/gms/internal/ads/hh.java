// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name hh:
// handler of a named ad asset.
package com.google.android.gms.internal.ads;

public class hh {
}
