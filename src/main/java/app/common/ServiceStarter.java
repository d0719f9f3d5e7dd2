/*
 * Keeps the item last chosen on the frame and colour screens in a static field shared by the
 * select listeners. It also starts a service through a helper that falls back to a plain start
 * when a foreground start fails.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ServiceStarter {
    public static String selectedItem;

    public static void startServiceCompat(Intent go, Context context) {
        // From API 28 a failed foreground start falls back to startService, and a second failure
        // is only logged. Below API 28 startService is called directly, and any exception reaches
        // the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                context.startForegroundService(go);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.startService(go);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            context.startService(go);
        }
    }
}
