// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name or:
// base of a media renderer.
package com.google.android.gms.internal.ads;

import app.ads.TrackFormat;

public abstract class or {
    public final int trackType;

    public or(int trackType) {
        this.trackType = trackType;
    }

    public abstract String A();

    public abstract void B(long positionUs, boolean joining);

    public abstract boolean E();

    public abstract void I(TrackFormat[] formats, long startPositionUs, long offsetUs);

    public abstract boolean N();

    public abstract void y();

    public abstract void e(long positionUs, long elapsedRealtimeUs);

    public abstract int r(TrackFormat format);
}
