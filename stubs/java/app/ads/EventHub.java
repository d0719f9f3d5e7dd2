// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// hub whose broadcaster calls every registered AdEventCallback.
package app.ads;

public final class EventHub {
    public final com.google.android.gms.internal.ads.oi<AdEventCallback> broadcaster;

    public EventHub(com.google.android.gms.internal.ads.oi<AdEventCallback> broadcaster) {
        this.broadcaster = broadcaster;
    }
}
