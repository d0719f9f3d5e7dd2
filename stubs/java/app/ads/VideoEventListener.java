// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// listener of video events.
package app.ads;

public interface VideoEventListener {
    void onRenderedFirstFrame(Object output, long renderTimeMs);
}
