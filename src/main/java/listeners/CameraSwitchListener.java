package listeners;

import android.Manifest;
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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != 0
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0)) {
            activity.requestRuntimePermissions();
        }
    }
}
