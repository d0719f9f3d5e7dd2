// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name nr:
// a task.
package com.google.android.gms.internal.ads;

public class nr<V> {
}
