/*
 * Implements AdEventListener over a set of listener entries: each onEvent wraps the event in
 * EventDispatch(event, 0) and passes it to the inherited L0.
 */
package app.ads;

import java.util.Set;

public final class ListenerBroadcaster extends com.google.android.gms.internal.ads.oi<AdEventListener> implements AdEventListener {
    public ListenerBroadcaster(Set<ListenerEntry<AdEventListener>> listeners) {
        super(listeners);
    }

    @Override
    public final void onEvent(AdEvent event) {
        L0(new EventDispatch(event, 0));
    }
}
