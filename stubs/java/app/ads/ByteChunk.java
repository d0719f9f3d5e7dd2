// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// immutable run of bytes.
package app.ads;

import java.util.Arrays;

public final class ByteChunk {
    private final byte[] bytes;

    public ByteChunk(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
