// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name wg:
// settable future; g.a adds a listener run on completion.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class wg<V> extends CompletableFuture<V> {
    public final Listeners g = new Listeners(this);

    public static final class Listeners {
        private final CompletableFuture<?> future;

        Listeners(CompletableFuture<?> future) {
            this.future = future;
        }

        public void a(Runnable listener, Executor executor) {
            future.whenCompleteAsync((value, failure) -> listener.run(), executor);
        }
    }
}
