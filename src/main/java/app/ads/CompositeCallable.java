/*
 * Runs one of four jobs in call, chosen by kind, which each constructor fixes. Input and extra are
 * held as Object and cast back in call, so each constructor and its case must agree on types. Kind
 * 0 waits for a signal collection and merges its raw bytes into a proto builder. Kind 1 starts a
 * stream load at most once and waits for the stream with a configured timeout. Kind 2 joins two
 * futures into a LoadedResponse, and kind 3 applies updaters from a list of futures to a snapshot;
 * failures of awaited futures propagate out of call.
 */
package app.ads;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompositeCallable implements Callable {
    public final int kind;
    public final Object input;
    public final Object extra;

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        Future future;
        switch (this.kind) {
            case 0:
                SignalCollector plan = (SignalCollector) this.input;
                SignalProtoBuilder wrapped = (SignalProtoBuilder) this.extra;
                future = plan.collectFuture;
                // Only completion matters here: the result is discarded, but a failure surfaces as
                // an ExecutionException from call.
                if (future != null) {
                    future.get();
                }
                ByteChunk pending = plan.rawSignals;
                if (pending != null) {
                    try {
                        // Merging under the builder's monitor keeps it from interleaving with
                        // other code synchronized on the same builder.
                        synchronized (wrapped) {
                            byte[] data = pending.toByteArray();
                            ExtensionRegistry emptyRegistry = ExtensionRegistry.getEmptyRegistry();
                            wrapped.j(data, 0, data.length, emptyRegistry);
                        }
                        return null;
                    } catch (InvalidProtoException | NullPointerException unused) {
                    }
                }
                return null;
            case 1:
                StreamRequestTask loaded = (StreamRequestTask) this.input;
                com.google.android.gms.internal.ads.if_ request = (com.google.android.gms.internal.ads.if_) this.extra;
                StreamLoader framework = loaded.loader;
                com.google.android.gms.internal.ads.wg<InputStream> stream;
                synchronized (framework.lock) {
                    // started is read and set under framework.lock, so only the first call
                    // connects and registers the completion listener; later calls only pick up
                    // streamFuture.
                    if (!framework.started) {
                        framework.started = true;
                        framework.request = request;
                        framework.connection.connect();
                        com.google.android.gms.internal.ads.wg loadFuture = framework.streamFuture;
                        LoadCompletion listener = new LoadCompletion(framework);
                        ListeningExecutor executor = AdExecutors.defaultExecutor;
                        loadFuture.g.a(listener, executor);
                    }
                    stream = framework.streamFuture;
                }
                Flag wait = Flags.LOAD_TIMEOUT_SECONDS;
                // Waits at most the LOAD_TIMEOUT_SECONDS flag value in seconds and throws
                // TimeoutException if the stream is still not ready.
                return stream.get(((Integer) ClientSettings.INSTANCE.flagValues.get(wait)).intValue(), TimeUnit.SECONDS);
            case 2:
                ObservableFuture responseFuture = (ObservableFuture) this.input;
                ObservableFuture dataFuture = (ObservableFuture) this.extra;
                // Calling get twice on dataFuture is harmless: once a future has completed, get
                // returns the same result right away.
                return new LoadedResponse((ResponseInfo) responseFuture.get(), ((ResponseData) dataFuture.get()).body, ((ResponseData) dataFuture.get()).headers);
            default:
                List list = (List) this.input;
                Object snapshot = this.extra;
                // Futures are awaited in list order, so one slow entry holds up all later updates;
                // null updaters are skipped and the same snapshot object is returned.
                Iterator iter = list.iterator();
                while (iter.hasNext()) {
                    SignalUpdater updater = (SignalUpdater) ((ObservableFuture) iter.next()).get();
                    if (updater != null) {
                        updater.applyTo(snapshot);
                    }
                }
                return snapshot;
        }
    }

    public CompositeCallable(SignalCollector plan, SignalProtoBuilder wrapped) {
        this.kind = 0;
        this.input = plan;
        this.extra = wrapped;
    }

    public CompositeCallable(StreamRequestTask loaded, com.google.android.gms.internal.ads.if_ request) {
        this.kind = 1;
        this.input = loaded;
        this.extra = request;
    }

    public CompositeCallable(ObservableFuture responseFuture, ObservableFuture dataFuture) {
        this.kind = 2;
        this.input = responseFuture;
        this.extra = dataFuture;
    }

    public CompositeCallable(List list, Object snapshot) {
        this.kind = 3;
        this.input = list;
        this.extra = snapshot;
    }
}
