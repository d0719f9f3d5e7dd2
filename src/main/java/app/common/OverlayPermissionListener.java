/*
 * Sends the user from a dialog button to the system screen where this app's draw-over-other-apps
 * permission is granted. The request uses the activity's own request code, so the activity can
 * match the result when the user returns.
 */
package app.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

public class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final StatusBarMainActivity activity;

    public OverlayPermissionListener(StatusBarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI names this app, so settings opens its page rather than the list of all
        // apps.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), activity.overlayRequestCode);
    }
}
