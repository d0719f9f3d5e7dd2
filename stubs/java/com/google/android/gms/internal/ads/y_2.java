// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name y_2:
// reader of one elementary stream: a seek, c packet finished, d consume, e create tracks, f packet started.
package com.google.android.gms.internal.ads;

import app.ads.ExtractorSink;
import app.ads.ParsableBuffer;
import extractor.TrackIdGenerator;

public interface y_2 {
    void a();

    void c();

    void d(ParsableBuffer data);

    void e(ExtractorSink output, TrackIdGenerator idGenerator);

    void f(long timeUs, int flags);
}
