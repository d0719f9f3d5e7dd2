package helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the screen turns on or off. The owner creates the receiver, stores it
 * here and registers it with {@link #context} and {@link #filter}.
 */
public class StateReceiverHelper {
    public final Context context;
    public final IntentFilter filter;
    public StateListener listener;
    public StateReceiver receiver;

    public interface StateListener {
        void onScreenOn();

        void onScreenOff();
    }

    public StateReceiverHelper(Context context) {
        this.context = context;
        filter = new IntentFilter();
        // Screen on and off are delivered only to receivers registered in code, which is why the
        // owner registers this filter at run time.
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
    }

    public class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving before a listener is set are ignored.
            if (listener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                listener.onScreenOff();
            }
        }
    }
}
