// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name hi:
// a provided value.
package com.google.android.gms.internal.ads;

public class hi {
}
