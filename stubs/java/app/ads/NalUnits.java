// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// H.264 NAL unit helpers (finding start codes, removing emulation prevention bytes, reading the
// sequence and picture parameter sets; ITU-T H.264 sections 7.3.2.1 and 7.3.2.2).
package app.ads;

import java.util.Arrays;

import video.PpsData;

public final class NalUnits {
    /** Sample aspect ratios of aspect_ratio_idc 1 to 16 (H.264 table E-1). */
    private static final float[] ASPECT_RATIOS = {1f, 12f / 11, 10f / 11, 16f / 11, 40f / 33, 24f / 11, 20f / 11, 32f / 11, 80f / 33, 18f / 11, 15f / 11, 64f / 33, 160f / 99, 4f / 3, 3f / 2, 2f};

    public static void clearPrefixFlags(boolean[] prefixFlags) {
        Arrays.fill(prefixFlags, false);
    }

    /**
     * Returns the position of the next 00 00 01 start code in [offset, limit) whose NAL header byte
     * also lies in the range, or limit if there is none. prefixFlags carries a start code cut off at
     * the end of the previous data ([0] 00 00 01, [1] 00 00, [2] 00), so such a code is found here
     * at a position before offset.
     */
    public static int findNalUnit(byte[] data, int offset, int limit, boolean[] prefixFlags) {
        int carried = prefixFlags[0] ? 3 : prefixFlags[1] ? 2 : prefixFlags[2] ? 1 : 0;
        int length = limit - offset;
        clearPrefixFlags(prefixFlags);
        for (int v = -carried; v + 3 < length; v++) {
            if (byteAt(data, offset, carried, v) == 0 && byteAt(data, offset, carried, v + 1) == 0 && byteAt(data, offset, carried, v + 2) == 1) {
                return offset + v;
            }
        }
        if (endsWith(data, offset, limit, carried, 0, 0, 1)) {
            prefixFlags[0] = true;
        } else if (endsWith(data, offset, limit, carried, 0, 0)) {
            prefixFlags[1] = true;
        } else if (endsWith(data, offset, limit, carried, 0)) {
            prefixFlags[2] = true;
        }
        return limit;
    }

    /** Byte v of the carried start-code bytes followed by the data from offset (v < 0: carried). */
    private static int byteAt(byte[] data, int offset, int carried, int v) {
        if (v >= 0) {
            return data[offset + v] & 0xFF;
        }
        return v + carried == 2 ? 1 : 0;
    }

    private static boolean endsWith(byte[] data, int offset, int limit, int carried, int... tail) {
        int length = limit - offset;
        if (carried + length < tail.length) {
            return false;
        }
        for (int i = 0; i < tail.length; i++) {
            if (byteAt(data, offset, carried, length - tail.length + i) != tail[i]) {
                return false;
            }
        }
        return true;
    }

    /** Removes emulation prevention bytes (the 03 of 00 00 03) in place; returns the new length. */
    public static int unescape(byte[] data, int length) {
        int out = 0;
        int zeros = 0;
        for (int i = 0; i < length; i++) {
            int b = data[i] & 0xFF;
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            data[out++] = (byte) b;
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out;
    }

    /** Reads the sequence parameter set in data[offset, limit) (after the NAL header byte). */
    public static SpsData parseSps(byte[] data, int offset, int limit) {
        Bits bits = new Bits(data, offset, limit);
        SpsData sps = new SpsData();
        sps.profileIdc = bits.read(8);
        sps.constraintFlags = bits.read(8);
        sps.levelIdc = bits.read(8);
        sps.seqParameterSetId = bits.ue();
        int chromaFormatIdc = 1;
        boolean separateColourPlane = false;
        int p = sps.profileIdc;
        if (p == 100 || p == 110 || p == 122 || p == 244 || p == 44 || p == 83 || p == 86 || p == 118 || p == 128 || p == 138 || p == 139 || p == 134 || p == 135) {
            chromaFormatIdc = bits.ue();
            if (chromaFormatIdc == 3) {
                separateColourPlane = bits.flag();
            }
            bits.ue(); // bit_depth_luma_minus8
            bits.ue(); // bit_depth_chroma_minus8
            bits.flag(); // qpprime_y_zero_transform_bypass_flag
            if (bits.flag()) { // seq_scaling_matrix_present_flag
                int lists = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < lists; i++) {
                    if (bits.flag()) {
                        skipScalingList(bits, i < 6 ? 16 : 64);
                    }
                }
            }
        }
        bits.ue(); // log2_max_frame_num_minus4
        int picOrderCntType = bits.ue();
        if (picOrderCntType == 0) {
            bits.ue(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
            bits.flag(); // delta_pic_order_always_zero_flag
            bits.se(); // offset_for_non_ref_pic
            bits.se(); // offset_for_top_to_bottom_field
            int cycle = bits.ue();
            for (int i = 0; i < cycle; i++) {
                bits.se();
            }
        }
        bits.ue(); // max_num_ref_frames
        bits.flag(); // gaps_in_frame_num_value_allowed_flag
        int widthInMbs = bits.ue() + 1;
        int heightInMapUnits = bits.ue() + 1;
        boolean frameMbsOnly = bits.flag();
        if (!frameMbsOnly) {
            bits.flag(); // mb_adaptive_frame_field_flag
        }
        bits.flag(); // direct_8x8_inference_flag
        int width = widthInMbs * 16;
        int height = (frameMbsOnly ? 1 : 2) * heightInMapUnits * 16;
        if (bits.flag()) { // frame_cropping_flag
            int left = bits.ue(), right = bits.ue(), top = bits.ue(), bottom = bits.ue();
            int cropX, cropY;
            if (chromaFormatIdc == 0 || separateColourPlane) {
                cropX = 1;
                cropY = frameMbsOnly ? 1 : 2;
            } else {
                cropX = chromaFormatIdc == 3 ? 1 : 2;
                cropY = (chromaFormatIdc == 1 ? 2 : 1) * (frameMbsOnly ? 1 : 2);
            }
            width -= (left + right) * cropX;
            height -= (top + bottom) * cropY;
        }
        sps.width = width;
        sps.height = height;
        if (bits.flag() && bits.flag()) { // vui_parameters_present_flag, aspect_ratio_info_present_flag
            int idc = bits.read(8);
            if (idc == 255) {
                int sarWidth = bits.read(16);
                int sarHeight = bits.read(16);
                if (sarWidth != 0 && sarHeight != 0) {
                    sps.pixelAspectRatio = (float) sarWidth / sarHeight;
                }
            } else if (idc >= 1 && idc <= ASPECT_RATIOS.length) {
                sps.pixelAspectRatio = ASPECT_RATIOS[idc - 1];
            }
        }
        return sps;
    }

    /** Reads the picture parameter set in data[offset, limit) (after the NAL header byte). */
    public static PpsData parsePps(byte[] data, int offset, int limit) {
        Bits bits = new Bits(data, offset, limit);
        int ppsId = bits.ue();
        int spsId = bits.ue();
        return new PpsData(ppsId, spsId);
    }

    private static void skipScalingList(Bits bits, int size) {
        int last = 8;
        int next = 8;
        for (int j = 0; j < size; j++) {
            if (next != 0) {
                next = (last + bits.se() + 256) % 256;
            }
            last = next == 0 ? last : next;
        }
    }

    /** Bit reader over unescaped bytes; reads past the end give zero bits. */
    private static final class Bits {
        private final byte[] data;
        private final int limit;
        private long bit;

        Bits(byte[] source, int offset, int limit) {
            byte[] copy = Arrays.copyOfRange(source, offset, Math.max(offset, limit));
            this.limit = unescape(copy, copy.length);
            this.data = copy;
        }

        int read(int count) {
            int value = 0;
            for (int i = 0; i < count; i++) {
                int index = (int) (bit >> 3);
                int b = index < limit ? (data[index] >> (7 - (int) (bit & 7))) & 1 : 0;
                value = (value << 1) | b;
                bit++;
            }
            return value;
        }

        boolean flag() {
            return read(1) == 1;
        }

        /** Unsigned Exp-Golomb code. */
        int ue() {
            int zeros = 0;
            while (read(1) == 0 && zeros < 31 && (bit >> 3) < limit) {
                zeros++;
            }
            return (1 << zeros) - 1 + (zeros > 0 ? read(zeros) : 0);
        }

        /** Signed Exp-Golomb code. */
        int se() {
            int code = ue();
            return (code % 2 == 0 ? -1 : 1) * ((code + 1) / 2);
        }
    }
}
