package d8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the system closes its dialogs because the home key or the recent-apps
 * key was pressed. The owner creates the receiver, stores it here and registers it with
 * {@link #context} and {@link #filter}.
 */
public class ControlReceiver {
    public final Context context;
    public final IntentFilter filter;
    /**
     * Read on each broadcast, so it may be set or changed after the receiver is registered.
     */
    public Listener listener;
    public Receiver receiver;

    public interface Listener {
        void onHomeKey();

        void onRecentAppsKey();
    }

    public ControlReceiver(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The system puts why the dialogs closed in this extra.
            String reason = intent.getStringExtra("reason");
            // A broadcast without a reason, or one arriving before a listener is set, is ignored.
            if (listener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                listener.onHomeKey();
            } else if (reason.equals("recentapps")) {
                // Any other reason is ignored.
                listener.onRecentAppsKey();
            }
        }
    }
}
