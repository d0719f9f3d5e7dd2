/*
 * Subclass of or that is also a Handler.Callback. Every method it overrides, handleMessage
 * included, consists of throw null, which raises a NullPointerException, so none of them returns
 * normally. The class is final and its protected constructor passes 0 to the superclass, so only
 * code in app.ads can build it.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

public final class ThrowingRenderer extends com.google.android.gms.internal.ads.or implements Handler.Callback {
    @Override
    public final boolean E() {
        throw null;
    }

    @Override
    public final void B(long positionUs, boolean isStreamReset) {
        throw null;
    }

    @Override
    public final String A() {
        throw null;
    }

    @Override
    public final void I(TrackFormat[] optionalFormats, long uptimeMs, long elapsedTime) {
        throw null;
    }

    @Override
    public final boolean N() {
        throw null;
    }

    @Override
    public final void y() {
        throw null;
    }

    protected ThrowingRenderer() {
        super(0);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        throw null;
    }

    @Override
    public final void e(long l, long elapsedUs) {
        throw null;
    }

    @Override
    public final int r(TrackFormat format) {
        throw null;
    }
}
