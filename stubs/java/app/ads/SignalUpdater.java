// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// update applied to a signal snapshot.
package app.ads;

public interface SignalUpdater {
    void applyTo(Object snapshot);
}
