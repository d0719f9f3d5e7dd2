// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// map from time to stream position.
package app.ads;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    long getPosition(long timestampUs);
}
