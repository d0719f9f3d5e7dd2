/*
 * Subclass of ky built with the tag "eof "; its b override ignores the buffer and does nothing.
 */
package app.ads;

import java.nio.ByteBuffer;

public final class EndOfStreamBuffer extends com.google.android.gms.internal.ads.ky {
    public EndOfStreamBuffer() {
        super("eof ");
    }

    @Override
    public final void b(ByteBuffer byteBufferThree) {
    }
}
