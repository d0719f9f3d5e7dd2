// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// fields of an H.264 sequence parameter set.
package app.ads;

public final class SpsData {
    public int profileIdc;
    public int constraintFlags;
    public int levelIdc;
    public int seqParameterSetId;
    public int width;
    public int height;
    public float pixelAspectRatio = 1f;
}
