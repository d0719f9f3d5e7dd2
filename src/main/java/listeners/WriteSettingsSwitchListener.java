package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;

/**
 * Turning the switch on opens the system page for modifying system settings; the activity scores
 * the grant under request code 3001.
 */
public class WriteSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainPermissionsActivity activity;

    public WriteSettingsSwitchListener(MainPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Asks only while the grant is missing, so a switch the activity turns on after a grant
        // opens nothing. Switching off starts nothing.
        if (isChecked && !Settings.System.canWrite(activity)) {
            // The "package:" data opens this app's own entry instead of a list of apps.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())), 3001);
        }
    }
}
