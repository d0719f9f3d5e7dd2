/*
 * Seek map for unseekable media: it reports the duration given at construction and maps every
 * timestamp to position 0.
 */
package app.ads;

public final class FixedSeekMap implements SeekMap {
    public final long durationUs;

    public FixedSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getPosition(long timestampUs) {
        return 0;
    }
}
