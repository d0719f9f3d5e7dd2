// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// callback of an ad event.
package app.ads;

public interface AdEventCallback {
    void onAdEvent();
}
