/*
 * Small color and theme helpers, plus a fetch that blocks on a SignalRequest's results.
 */
package utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.internal.ads.p1_2;

import java.util.concurrent.TimeUnit;

import ads.SignalRequest;
import colors.ColorMath;
import theme.ThemeAttributes;

public class ColorUtils {
    public static int resolveColor(View view, int colorAttr) {
        Context context = view.getContext();
        // getCanonicalName is null for anonymous and local view classes, so null can reach
        // resolveOrThrow.
        String canonicalName = view.getClass().getCanonicalName();
        return ThemeAttributes.resolveOrThrow(context, colorAttr, canonicalName);
    }


    public static int blendColors(int color, int overlayColor, float alphaFactor) {
        // Only the overlay's alpha is scaled, with rounding: alpha 200 and factor 0.5 give 100.
        // That overlay is then composited over color.
        int overlay = ColorMath.withAlpha(overlayColor, Math.round(((float) Color.alpha(overlayColor)) * alphaFactor));
        return ColorMath.composite(overlay, color);
    }

    public static p1_2 loadAd(Context context, String packageName, String signature) {
        SignalRequest callable = new SignalRequest(context, packageName, signature);
        p1_2 ret = null;
        try {
            // Waits at most 5 seconds. A timeout or interruption gives the empty result; an
            // interruption stays flagged for the caller.
            ret = callable.results.poll(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();

        }
        return ret == null ? SignalRequest.emptyResult() : ret;
    }
    /**
     * There is no check that low is at most high. Because low is tested first, clamp(5, 10, 0)
     * returns 10.
     */
    public static int clamp(int value, int low, int high){
        if(value < low){
            return low;
        }
        if(value > high){
            return high;
        }
        return value;
    }

    public static int resolveThemeAttr(Context context, int attrRes, int fallbackDimen) {
        TypedValue outValue = ThemeAttributes.resolve(context, attrRes);
        if (outValue != null) {
            // Returns the raw data field of the resolved TypedValue, whatever its type.
            // fallbackDimen is used only when the attribute does not resolve.
            return outValue.data;
        }
        return fallbackDimen;
    }
}
