// Stand-in for Google Mobile Ads SDK's video player (not served): fields of an H.264 picture
// parameter set.
package video;

public final class PpsData {
    public final int picParameterSetId;
    public final int seqParameterSetId;

    public PpsData(int picParameterSetId, int seqParameterSetId) {
        this.picParameterSetId = picParameterSetId;
        this.seqParameterSetId = seqParameterSetId;
    }
}
