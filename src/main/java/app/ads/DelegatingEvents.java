/*
 * Forwards each onAdEvent to the hub's broadcaster by passing the AdEventCallback::onAdEvent
 * method reference to its L0.
 */
package app.ads;

public final class DelegatingEvents implements AdEventCallback {
    public final EventHub hub;

    public DelegatingEvents(EventHub hub) {
        this.hub = hub;
    }

    @Override
    public final void onAdEvent() {
        hub.broadcaster.L0(AdEventCallback::onAdEvent);
    }
}
