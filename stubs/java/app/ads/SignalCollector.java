// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// collected signals: the pending collection and its raw bytes.
package app.ads;

import java.util.concurrent.Future;

public final class SignalCollector {
    public Future<?> collectFuture;
    public ByteChunk rawSignals;
}
