// Stand-in for the Google Mobile Ads SDK's media content of a native ad (shrunk name af); a() gives
// its video controller.
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class af {
    private final VideoController videoController = new VideoController();

    public VideoController a() {
        return videoController;
    }
}
