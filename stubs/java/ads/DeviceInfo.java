// Stand-in for Google Mobile Ads SDK (not served): facts of the device.
package ads;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
