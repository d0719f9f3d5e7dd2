// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name v00:
// output of one media track: e sample data, d format, f sample metadata.
package com.google.android.gms.internal.ads;

import app.ads.ParsableBuffer;
import app.ads.TrackFormat;

public interface v00 {
    void e(ParsableBuffer data, int length, int dataType);

    void d(TrackFormat format);

    void f(long timeUs, int flags, int size, int offset, Object cryptoData);
}
