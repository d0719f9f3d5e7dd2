// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// platform facts.
package app.ads;

import android.os.Build;

public final class Platform {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
}
