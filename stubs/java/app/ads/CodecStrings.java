// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// RFC 6381 codec strings.
package app.ads;

import java.util.Locale;

public final class CodecStrings {
    /** avc1.PPCCLL: profile, constraint flags and level as two hex digits each. */
    public static String avcCodecString(int profileIdc, int constraintFlags, int levelIdc) {
        return String.format(Locale.US, "avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc);
    }
}
