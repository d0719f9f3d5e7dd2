// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name jm:
// loader that loads nothing (app-open ads off).
package com.google.android.gms.internal.ads;

import ads.RequestLoader;

public final class jm implements RequestLoader {
}
