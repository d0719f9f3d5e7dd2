// Stand-in for the Google Mobile Ads SDK's video controller of a native ad's media: it keeps the
// video lifecycle callbacks. The stand-in's test ad has no video, so they are only kept.
package com.google.android.gms.ads;

public final class VideoController {
    public VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
