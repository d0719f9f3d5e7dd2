// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// buffer collecting the NAL units of one type, behind a 00 00 01 start code.
package app.ads;

import java.util.Arrays;

public final class NalUnitBuffer {
    private final int targetType;
    private boolean isFilling;
    public boolean isCompleted;
    public byte[] nalData = new byte[128];
    public int nalLength;

    public NalUnitBuffer(int targetType) {
        this.targetType = targetType;
        nalData[2] = 1;
    }

    public void reset() {
        isFilling = false;
        isCompleted = false;
    }

    /** Starts collecting if the unit is of the target type. */
    public void startNalUnit(int type) {
        isFilling = type == targetType;
        if (isFilling) {
            nalLength = 3;
            isCompleted = false;
        }
    }

    public void appendData(byte[] data, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int length = limit - offset;
        if (nalData.length < nalLength + length) {
            nalData = Arrays.copyOf(nalData, (nalLength + length) * 2);
        }
        System.arraycopy(data, offset, nalData, nalLength, length);
        nalLength += length;
    }

    /**
     * Ends the unit, dropping the given number of trailing bytes (the next start code); true if a
     * unit of the target type was collected.
     */
    public boolean endNalUnit(int discardPadding) {
        if (!isFilling) {
            return false;
        }
        nalLength -= discardPadding;
        isFilling = false;
        isCompleted = true;
        return true;
    }
}
