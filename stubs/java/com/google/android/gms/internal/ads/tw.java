// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name tw:
// immutable byte string: x() size, p(i) byte at i.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class tw {
    private final byte[] bytes;

    public tw(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public int x() {
        return bytes.length;
    }

    public byte p(int index) {
        return bytes[index];
    }
}
