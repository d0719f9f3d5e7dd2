// Stand-in for Google Play services' task (not served): a result that completes later, on a
// CompletableFuture.
package tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class PendingTask<T> {
    final CompletableFuture<T> future = new CompletableFuture<>();

    public boolean isSuccessful() {
        return future.isDone() && !future.isCompletedExceptionally();
    }

    /** Once this task completes, runs the continuation on the executor; its result completes the returned task. */
    public <R> PendingTask<R> continueWith(Executor executor, Function<? super PendingTask<T>, ? extends R> continuation) {
        PendingTask<R> next = new PendingTask<>();
        future.whenCompleteAsync((value, failure) -> {
            try {
                next.future.complete(continuation.apply(this));
            } catch (RuntimeException e) {
                // Play services would unwrap a RuntimeExecutionException to its cause here.
                next.future.completeExceptionally(e);
            }
        }, executor);
        return next;
    }
}
