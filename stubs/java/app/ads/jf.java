// Stand-in for the Google Mobile Ads SDK's video options parcel (shrunk name jf).
package app.ads;

import com.google.android.gms.ads.VideoOptions;

public final class jf {
    public final boolean startMuted;

    public jf(VideoOptions options) {
        this.startMuted = options.startMuted;
    }
}
