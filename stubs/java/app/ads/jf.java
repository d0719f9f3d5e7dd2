// Stand-in for the Google Mobile Ads SDK's video options parcel (shrunk name jf).
package app.ads;

public final class jf {
    public final boolean startMuted;

    public jf(s3.l_2 options) {
        this.startMuted = options.a;
    }
}
