package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.ServiceStarter;

/**
 * Starts NotificationService again when it asks for a restart ("restartservice", sent from its
 * onTaskRemoved after the app is swiped away).
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is compared first, so a broadcast with no action is ignored instead of
        // throwing.
        if ("restartservice".equals(intent.getAction())) {
            ServiceStarter.startServiceCompat(new Intent(context, NotificationService.class), context);
        }
    }
}
