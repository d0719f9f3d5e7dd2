// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// builder of a TrackFormat.
package app.ads;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String codecs;
    public int width = -1;
    public int height = -1;
    public float pixelWidthHeightRatio = 1f;
    public List<byte[]> initializationData;
}
