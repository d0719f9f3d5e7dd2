// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// loader of an input stream over a connection, started once.
package app.ads;

import java.io.InputStream;

public final class StreamLoader {
    public final Object lock = new Object();
    public boolean started;
    public com.google.android.gms.internal.ads.if_ request;
    public final StreamConnection connection;
    public final com.google.android.gms.internal.ads.wg<InputStream> streamFuture = new com.google.android.gms.internal.ads.wg<>();

    public StreamLoader(StreamConnection connection) {
        this.connection = connection;
    }
}
