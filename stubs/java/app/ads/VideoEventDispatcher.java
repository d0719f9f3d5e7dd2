// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// dispatcher of video events to its listener.
package app.ads;

public final class VideoEventDispatcher {
    public VideoEventListener listener;
}
