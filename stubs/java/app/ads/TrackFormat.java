// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// format of a media track.
package app.ads;

import java.util.List;

public final class TrackFormat {
    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final List<byte[]> initializationData;

    public TrackFormat(FormatBuilder builder) {
        id = builder.id;
        sampleMimeType = builder.sampleMimeType;
        codecs = builder.codecs;
        width = builder.width;
        height = builder.height;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        initializationData = builder.initializationData;
    }
}
