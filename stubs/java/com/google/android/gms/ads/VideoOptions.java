// Stand-in for the Google Mobile Ads SDK's video options and their builder.
package com.google.android.gms.ads;

public final class VideoOptions {
    /** Whether videos start muted. */
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        public boolean startMuted = true;
    }
}
