package d8;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the airplane-mode and location switches for the quick-settings tiles; the owner sets
 * {@link #context} before asking.
 */
public class DeviceState {
    public Context context;

    public boolean isAirplaneModeOn() {
        // A missing setting reads as 0, which counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public boolean isLocationOn() {
        // With no location service, location counts as off.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or network location being enabled counts as on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
