package listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;

/**
 * Turning the switch on asks for camera and storage together (request code 201).
 */
public class CameraSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainPermissionsActivity activity;

    public CameraSwitchListener(MainPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // Turning the switch off asks nothing and takes no grant back.
            return;
        }
        // Asked once the change has settled: the activity itself turns the switch on and disables
        // it when scoring a grant, and nothing is asked then; only a switch the user left on and
        // enabled asks. A refusal turns the switch off again, so the user can retry.
        buttonView.post(new Runnable() {
            @Override
            public void run() {
                // State is read again when the post runs, not taken from isChecked, because the
                // activity may have changed it since. The request is made when either permission
                // is still missing.
                if (buttonView.isChecked() && buttonView.isEnabled()
                        && (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    activity.requestRuntimePermissions();
                }
            }
        });
    }
}
