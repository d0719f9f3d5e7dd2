// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name qh:
// listener of a shown ad.
package com.google.android.gms.internal.ads;

public class qh {
}
