// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name ky:
// box of a media container, named by its four-character type.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public abstract class ky {
    public final String type;

    public ky(String type) {
        this.type = type;
    }

    /** Reads the box's content. */
    public abstract void b(ByteBuffer content);
}
