/*
 * Wraps the private "spStatusBar" preferences file behind the overlay. It holds the switch, the
 * overlay colour, and the frame tint and image name. Other classes also write key_type and key_gif
 * through the public editor.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class StatusBarPrefs {
    public SharedPreferences.Editor editor;
    /**
     * Static and reassigned by every constructor call; OverlaySetupTask reads it directly through
     * the class.
     */
    public static SharedPreferences preferences;

    public StatusBarPrefs(Context context) {
        preferences = context.getSharedPreferences("spStatusBar", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public final int getFrameColor() {
        // Returns 0 when no tint has been saved, the same value setFrameColor(0) writes.
        return preferences.getInt("key_fcolor", 0);
    }

    public final void setColor(int color) {
        editor.putInt("key_color", color);
        editor.apply();
    }

    public final void setFrameColor(int color) {
        editor.putInt("key_fcolor", color);
        editor.apply();
    }

    public final boolean isSwitchEnabled() {
        // Returns false when switch_enable was never stored, so the GIF selection and all three
        // overlay cases stay off until it is set.
        return preferences.getBoolean("switch_enable", false);
    }

    public final void setFrameImage(String frameImage) {
        editor.putString("key_frm_image", frameImage);
        editor.apply();
    }

}
