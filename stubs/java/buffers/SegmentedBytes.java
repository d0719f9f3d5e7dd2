// Stand-in for Google Mobile Ads SDK (not served, an Okio piece): bytes held in segments, with the
// end offset of each.
package buffers;

public final class SegmentedBytes {
    public final byte[][] segments;
    /** offsets[i] is the total size of segments 0..i. */
    public final int[] offsets;

    public SegmentedBytes(byte[][] segments, int[] offsets) {
        this.segments = segments;
        this.offsets = offsets;
    }
}
