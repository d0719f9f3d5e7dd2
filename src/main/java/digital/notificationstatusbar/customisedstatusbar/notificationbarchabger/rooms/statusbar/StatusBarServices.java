/*
 * Runs the status bar overlay as a started service that refuses binding. On Android 8.0 and later,
 * onCreate posts a minimum-importance ongoing notification and enters the foreground.
 * onStartCommand reads the saved type and switch, removes any overlay already shown, and either
 * schedules an OverlaySetupTask or shuts down. stopIfDisabled and onDestroy clear the notification
 * by the same notificationId that startForeground used.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;

import app.common.OverlaySetupTask;
import app.common.StatusBarPrefs;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

public class StatusBarServices extends Service {

    public String channelId = "status_channel";
    public CharSequence channelName = "Channel name";
    /**
     * The same id goes to startForeground and to every cancel call, so all of them must change
     * together.
     */
    public int notificationId = 999;
    public WindowManager.LayoutParams overlayParams;
    public RelativeLayout overlayLayout;
    public WindowManager windowManager;
    public Point screenSize = new Point();
    public ImageView overlayView;
    /**
     * removeOverlay clears it after taking the view off the window; onStartCommand checks it so an
     * old overlay is removed before a new one is scheduled.
     */
    public boolean overlayShown = false;

    public Context context;
    public StatusBarPrefs prefs;
    public NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        prefs = new StatusBarPrefs(this);

        // Setup foreground notification (Android 8.0+ only)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_MIN);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.notification_bar_icon);
            builder.setCategory(Notification.CATEGORY_SERVICE);

            Notification notification = builder.build();
            startForeground(notificationId, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Reads the static StatusBarPrefs.preferences, not the prefs instance, with FRAME as
            // the default when the key is missing; a stored empty string ends the call before the
            // overlay is touched.
            String type = StatusBarPrefs.preferences.getString("key_type", "FRAME");
            if (type == null || type.isEmpty()) {
                return super.onStartCommand(intent, flags, startId);
            }

            if (overlayShown) {
                removeOverlay();
            }

            if (prefs.isSwitchEnabled()) {
                // The no-argument Handler binds to the current thread's looper, the main thread
                // for onStartCommand, so the setup task runs there about 10 ms later with the type
                // read above.
                new Handler().postDelayed(new OverlaySetupTask(this, type), 10);
            } else {
                // Turned off while no overlay was shown: nothing above stopped the service.
                stopIfDisabled();
            }
        }
        // Every path, including the early exit, returns the base Service default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    public final void removeOverlay() {
        // Skipped unless all three are set, so nothing happens when no overlay is attached.
        if (overlayShown && windowManager != null && overlayLayout != null) {
            windowManager.removeView(overlayLayout);
            // stopIfDisabled runs before the flag is cleared; with the switch still on, it does
            // nothing and only overlayShown is reset.
            stopIfDisabled();
            overlayShown = false;
        }
    }

    public final void stopIfDisabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !prefs.isSwitchEnabled()) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
            // STOP_FOREGROUND_DETACH leaves the notification up after the service leaves the
            // foreground, so it is cancelled by id right after, and stopSelf then ends the
            // service.
            stopForeground(STOP_FOREGROUND_DETACH);
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (nm != null) nm.cancel(notificationId);
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
            // Mirrors stopIfDisabled so the notification is also cleared when the service is
            // destroyed without going through that method.
            notificationManager.cancel(notificationId);
            stopForeground(true);
        }
    }
}
