// Stand-in for Google Mobile Ads SDK (not served): runs when a future completes and tells the
// callback its outcome.
package futures;

import java.util.concurrent.ExecutionException;

import app.ads.LoggingCallback;
import app.ads.ObservableFuture;

public final class CallbackListener implements Runnable {
    public final ObservableFuture<?> future;
    public final LoggingCallback callback;

    public CallbackListener(ObservableFuture<?> future, LoggingCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onSuccess(future.get());
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause() != null ? e.getCause() : e);
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
        }
    }
}
