// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// state of the H.264 sample being read: NAL unit and sample positions and times.
package app.ads;

import android.util.SparseArray;

import video.PpsData;

public final class NalSampleReader {
    public final com.google.android.gms.internal.ads.v00 output;
    public final SparseArray<SpsData> spsById = new SparseArray<>();
    public final SparseArray<PpsData> ppsById = new SparseArray<>();
    public int nalUnitType;
    public long nalUnitStartPosition;
    public long nalUnitTimeUs;
    public boolean readingSample;
    public long samplePosition;
    public long sampleTimeUs;
    public boolean sampleIsKeyframe;

    public NalSampleReader(com.google.android.gms.internal.ads.v00 output) {
        this.output = output;
    }
}
