// Stand-in for the Google Mobile Ads SDK's client logger (shrunk name a4.i0_2).
package a4;

import android.util.Log;

public final class i0_2 {
    private static final String TAG = "Ads";

    /** Logs a warning. */
    public static void k(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    /** Logs an error. */
    public static void h(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
