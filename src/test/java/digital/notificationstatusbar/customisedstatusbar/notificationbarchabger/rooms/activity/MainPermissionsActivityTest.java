/*
 * Checks the permission screen reached from StartActivity. It has three switches: drawing over
 * other apps, writing system settings, and the camera with storage runtime permissions. Each one
 * held adds 25 to progress. The first two are granted in system settings screens started for
 * result with codes 101 and 3001, and the runtime pair is requested with code 201. Once all three
 * are held, progress is 75, MainActivity is started and the screen finishes. Write-settings access
 * is decided by the app op, and setUp denies it before every test.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

@RunWith(RobolectricTestRunner.class)
public class MainPermissionsActivityTest {

    /**
     * The runtime pair that the camera switch and the grant button request together, in this
     * order.
     */
    private static final String[] RUNTIME = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Robolectric allows writing settings by default; the app op decides, as on a device. */
    @Before
    public void writeSettingsNotAllowed() {
        setCanWrite(false);
    }

    private static void setCanWrite(boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the write-settings app op for this app's own uid and package; MODE_ERRORED marks it
        // as refused.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static void grant(String... permissions) {
        // Grants are made on the application, so an open activity only sees them when it checks
        // again, as on resume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Clicks the switch and checks the settings screen it opens, then comes back with it granted. */
    private static void grantThroughSwitch(ActivityController<MainPermissionsActivity> c, SwitchCompat s,
                                           String action, int code, Runnable granting) {
        s.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        assertEquals(code, asked.requestCode);
        // Granting before the result is delivered means the check run by the result and the resume
        // already sees the permission.
        granting.run();
        // Pausing first matches leaving for the settings screen, so the result reaches a paused
        // activity and resume runs the state check.
        c.pause();
        shadowOf(c.get()).receiveResult(asked.intent, Activity.RESULT_OK, null);
        c.resume();
        // A granted switch is turned on and disabled, so it cannot be switched off again.
        assertTrue(s.isChecked());
        assertFalse(s.isEnabled());
    }

    @Test
    public void startLeadsThroughTheSwitchesToMain() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        // The activity is built from the intent StartActivity sent, so it starts as the real
        // navigation would start it.
        ActivityController<MainPermissionsActivity> c = Robolectric.buildActivity(MainPermissionsActivity.class, next).setup();
        MainPermissionsActivity a = c.get();
        // The first child of the native ad container is the loaded ad, whose headline shows the
        // test ad text.
        NativeAdView ad = (NativeAdView) a.nativeAdContainer.getChildAt(0);
        assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());

        grantThroughSwitch(c, a.drawOverlaySwitch, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, 101,
                () -> ShadowSettings.setCanDrawOverlays(true));
        // 25 for the overlay alone; adding write settings reaches 50 below.
        assertEquals(25, a.progress);
        grantThroughSwitch(c, a.writeSettingsSwitch, Settings.ACTION_MANAGE_WRITE_SETTINGS, 3001,
                () -> setCanWrite(true));
        assertEquals(50, a.progress);

        a.cameraSwitch.performClick();
        // The runtime request is posted rather than made inside the click, so the main looper has
        // to run before it is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(201, asked.requestCode);
        assertArrayEquals(RUNTIME, asked.requestedPermissions);
        grant(RUNTIME);
        // 0 is PackageManager.PERMISSION_GRANTED for both; the grant above makes the screen's
        // later check agree with these results.
        a.onRequestPermissionsResult(201, RUNTIME, new int[]{0, 0});
        // With all three held the score is 75, which opens MainActivity and finishes this screen.
        assertEquals(75, a.progress);
        assertFalse(a.cameraSwitch.isEnabled());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void grantButtonAsksForAllAndBackFinishes() {
        MainPermissionsActivity a = Robolectric.setupActivity(MainPermissionsActivity.class);
        a.findViewById(R.id.btnGrantPermission).performClick();
        // The grant button requests the runtime pair with code 201 and also starts both settings
        // screens for result.
        assertEquals(201, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a).getNextStartedActivityForResult(); // the permission dialog, started last
        // Started-for-result intents are popped newest first, so write settings (3001) was started
        // after overlay (101) and before the permission dialog.
        ShadowActivity.IntentForResult write = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, write.intent.getAction());
        assertEquals(3001, write.requestCode);
        ShadowActivity.IntentForResult overlay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(101, overlay.requestCode);

        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void oneMissingStaysAllHeldOpensMain() {
        ShadowSettings.setCanDrawOverlays(true);
        setCanWrite(true);
        MainPermissionsActivity a = Robolectric.setupActivity(MainPermissionsActivity.class);
        // Overlay and write settings held before creation give 50 at once, with both switches
        // checked and disabled; with the camera pair missing, nothing is started.
        assertEquals(50, a.progress);
        assertTrue(a.drawOverlaySwitch.isChecked() && a.writeSettingsSwitch.isChecked());
        assertFalse(a.drawOverlaySwitch.isEnabled() || a.writeSettingsSwitch.isEnabled() || a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        grant(RUNTIME);
        // A fresh screen with everything held reaches 75 during setup and moves straight on.
        MainPermissionsActivity b = Robolectric.setupActivity(MainPermissionsActivity.class);
        assertEquals(75, b.progress);
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void cameraRefusalScoresNothingAndLeavesTheSwitchToRetry() {
        ActivityController<MainPermissionsActivity> c = Robolectric.buildActivity(MainPermissionsActivity.class).setup();
        MainPermissionsActivity a = c.get();
        a.cameraSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Storage granted but camera refused (-1): a partial grant counts for nothing, so progress
        // stays 0 and the switch stays enabled for another try.
        a.onRequestPermissionsResult(201, RUNTIME, new int[]{0, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, a.progress);
        assertFalse(a.cameraSwitch.isChecked());
        assertTrue(a.cameraSwitch.isEnabled());
        // The same request object is still the last one, so a refusal does not by itself trigger a
        // new request.
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
        assertFalse(a.isFinishing());

        grant(RUNTIME);
        // Resuming rechecks what is held; with only the camera pair granted, the score is 25.
        c.pause().resume();
        assertEquals(25, a.progress);
        assertTrue(a.cameraSwitch.isChecked());
    }
}
