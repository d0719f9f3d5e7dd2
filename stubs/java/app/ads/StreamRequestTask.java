// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// task holding a stream loader.
package app.ads;

public final class StreamRequestTask {
    public final StreamLoader loader;

    public StreamRequestTask(StreamLoader loader) {
        this.loader = loader;
    }
}
