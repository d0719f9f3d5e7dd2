// Stand-in for the Google Mobile Ads SDK's media content of a native ad; it gives its video
// controller.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
