// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// connection a StreamLoader opens.
package app.ads;

public interface StreamConnection {
    void connect();

    void disconnect();
}
