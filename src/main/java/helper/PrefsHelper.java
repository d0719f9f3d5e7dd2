package helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notification panel's switches ("enable_control", "vibration") in the private
 * "notification_panel" file; the service, its quick-settings page and the panel's main screen
 * read and write them through this class.
 */
public class PrefsHelper {
    public final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("notification_panel", Context.MODE_PRIVATE);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        // Wraps the primitive result, so the returned Boolean is never null.
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so readers in this
        // process see the value immediately.
        preferences.edit().putBoolean(key, value).apply();
    }
}
