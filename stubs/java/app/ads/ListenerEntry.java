// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// listener paired with the executor it is called on.
package app.ads;

import java.util.concurrent.Executor;

public final class ListenerEntry<T> {
    public final T listener;
    public final Executor executor;

    public ListenerEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
