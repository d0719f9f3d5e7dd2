// Stand-in for Google Mobile Ads SDK's video player (not served): hands out track ids firstId,
// firstId + step, ....
package extractor;

public final class TrackIdGenerator {
    private final String prefix;
    private final int firstId;
    private final int step;
    public int trackId = Integer.MIN_VALUE;
    private String formatId;

    public TrackIdGenerator(String prefix, int firstId, int step) {
        this.prefix = prefix;
        this.firstId = firstId;
        this.step = step;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstId : trackId + step;
        formatId = prefix + trackId;
    }

    public String getFormatId() {
        checkInitialized();
        return formatId;
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
    }
}
