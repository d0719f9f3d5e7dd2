// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// future that runs listeners on completion.
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
