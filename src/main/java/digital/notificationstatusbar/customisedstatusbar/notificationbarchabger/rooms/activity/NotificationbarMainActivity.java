/*
 * Keeps the "enable_control" flag in PrefsHelper in step with the switch and starts or stops
 * NotificationService from it. Turning the switch on first checks the overlay grant on API 23 and
 * later; without it, a dialog sends the user to the system settings page, and onActivityResult
 * then starts the service or turns the switch back off. Any programmatic setChecked(false) runs
 * the switch listener again, so the flag is rewritten as false and stopService is called.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.common.ServiceStarter;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

import helper.PrefsHelper;

/**
 * The notification panel's home, opened from MainActivity: a switch that turns the panel on
 * (the "enable_control" flag, and NotificationService started once the overlay permission is
 * held) or off, and buttons to the wallpaper screen and the icon colour screen.
 */
public class NotificationbarMainActivity extends AppCompatActivity {

    /**
     * Request code for the overlay settings page; onActivityResult reacts only to this value.
     */
    public static final int OVERLAY_REQUEST_CODE = 102;

    public PrefsHelper prefs;
    public SwitchCompat enableSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificationbar_main);
        prefs = new PrefsHelper(this);
        enableSwitch = findViewById(R.id.switch_notification_enable);
        // On only when the flag is set and the service is really running.
        enableSwitch.setChecked(prefs.getBoolean("enable_control", false) && isServiceRunning());
        // The listener is attached after the initial state is set, so restoring that state writes
        // no preference and starts or stops nothing.
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The flag is written before the permission check, so it reads true while the
                // dialog or settings page is open; a refusal unchecks the switch, which rewrites
                // it as false.
                prefs.setBoolean("enable_control", isChecked);
                if (!isChecked) {
                    // Stopping a service that is not running has no effect, so unchecking after a
                    // refused grant is harmless.
                    stopService(new Intent(NotificationbarMainActivity.this, NotificationService.class));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(NotificationbarMainActivity.this)) {
                    askOverlayPermission();
                } else {
                    startNotificationService();
                }
            }
        });
        findViewById(R.id.btn_notification_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NotificationbarMainActivity.this, NotificationThemeActivity.class));
            }
        });
        findViewById(R.id.btn_notification_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NotificationbarMainActivity.this, NotificationColorActivity.class));
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void askOverlayPermission() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.notification_hint)
                .setMessage(R.string.hint_content_window)
                .setCancelable(false)
                .setPositiveButton(R.string.notification_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package:" address opens the overlay settings page for this app
                        // rather than the list of all apps.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, OVERLAY_REQUEST_CODE);
                    }
                })
                .setNegativeButton(R.string.notification_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling unchecks the switch, which re-enters the listener with false
                        // and clears the flag.
                        enableSwitch.setChecked(false);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the overlay settings page: start the panel if the grant is now held, else
        // turn the switch back off.
        if (requestCode == OVERLAY_REQUEST_CODE) {
            // This request code is sent only from askOverlayPermission, which runs only on API 23
            // and later, where canDrawOverlays exists.
            if (Settings.canDrawOverlays(this)) {
                startNotificationService();
            } else {
                enableSwitch.setChecked(false);
            }
        }
    }

    public void startNotificationService() {
        ServiceStarter.startServiceCompat(new Intent(this, NotificationService.class), this);
    }

    /**
     * Scans the services ActivityManager reports and matches them by class name; when none matches
     * it returns false, so the switch starts off even if the stored flag is true.
     */
    public boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NotificationService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
