// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name r9:
// ad configuration.
package com.google.android.gms.internal.ads;

public class r9 {
}
