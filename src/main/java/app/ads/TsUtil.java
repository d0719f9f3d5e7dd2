/*
 * Static helpers that attach a logging listener to a future, read a program clock reference from a
 * transport stream packet, and name integer error codes.
 */
package app.ads;

import android.annotation.TargetApi;

import futures.CallbackListener;

@TargetApi(21)
public final class TsUtil {
    public static void addLoggingListener(ObservableFuture<?> future, String addedMessage) {
        LoggingCallback logger = new LoggingCallback(addedMessage, 2);
        ListeningExecutor inline = AdExecutors.defaultExecutor;
        CallbackListener action = new CallbackListener(future, logger);
        future.addListener(action, inline);
    }

    public static long readPcrTimestamp(ParsableBuffer data, int offset, int pcrPid) {
        long bits;
        data.setPosition(offset);
        // Returns the sentinel when fewer than 5 bytes remain, the error bit is set, the PID
        // differs from pcrPid, there is no adaptation field, that field is shorter than 7 bytes,
        // or the PCR flag is clear.
        if (data.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = data.readInt();
        // Conditions run left to right and each readUnsignedByte consumes a byte, so the
        // adaptation length is read before the flags byte.
        if ((8388608 & header) != 0 || ((header >> 8) & 8191) != pcrPid || (header & 32) == 0 || data.readUnsignedByte() < 7 || data.bytesLeft() < 7 || (data.readUnsignedByte() & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] pcrBuffer = new byte[6];
        System.arraycopy(data.data, data.position, pcrBuffer, 0, pcrBuffer.length);
        data.position += 6;
        // The 33-bit PCR base is the 32 bits of bytes 0 to 3 shifted left once, plus the top bit
        // of byte 4; bytes 00 00 00 01 80 give 2 + 1 = 3.
        bits = (((long) pcrBuffer[0]) & 255) << 25;
        bits |= (255 & ((long) pcrBuffer[1])) << 17;
        bits |= (255 & ((long) pcrBuffer[2])) << 9;
        bits |= (255 & ((long) pcrBuffer[3])) << 1;
        return bits | ((((long) pcrBuffer[4]) & 255) >> 7);
    }

    public static String errorCodeToString(int code) {
        switch (code) {
            case 1:
                return "PLATFORM_VERSION_TOO_LOW";
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            // Any code outside 1 to 8, including 0 and negatives, maps to WRONG_EXP_SETUP.
            default:
                return "WRONG_EXP_SETUP";
        }
    }
}
