// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// listener run when a StreamLoader's stream is ready: closes the connection.
package app.ads;

public final class LoadCompletion implements Runnable {
    public final StreamLoader loader;

    public LoadCompletion(StreamLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.connection.disconnect();
    }
}
