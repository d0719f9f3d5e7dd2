// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// hands one event to a listener; kind tags the dispatch.
package app.ads;

import java.util.function.Consumer;

public final class EventDispatch implements Consumer<AdEventListener> {
    public final AdEvent event;
    public final int kind;

    public EventDispatch(AdEvent event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void accept(AdEventListener listener) {
        listener.onEvent(event);
    }
}
