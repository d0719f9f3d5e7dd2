// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// listener of ad events.
package app.ads;

public interface AdEventListener {
    void onEvent(AdEvent event);
}
