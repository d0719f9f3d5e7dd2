package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;

/**
 * Turning the switch on opens the system page for drawing over other apps; the activity scores the
 * grant under request code 101.
 */
public class DrawOverlaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainPermissionsActivity activity;

    public DrawOverlaySwitchListener(MainPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The activity also checks the switch itself once the grant is held; nothing is asked then.
        if (isChecked && !Settings.canDrawOverlays(activity)) {
            // The "package:" data opens this app's own entry on the settings page. Switching off
            // starts nothing and leaves the grant as it is.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 101);
        }
    }
}
