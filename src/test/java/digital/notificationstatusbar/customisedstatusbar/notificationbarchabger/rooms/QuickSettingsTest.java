/*
 * Checks the quick settings page inside NotificationService's control bar under Robolectric. It
 * covers the clock texts and their one-second refresh, the brightness seek bar, and each tile's
 * started screen or toggled setting. It also covers the flash and cast fallbacks, release of the
 * camera, poller and receiver, launching installed apps, and tile colours from ImagePref. Each
 * test starts the service through openPanel, which stores the bar view in panel; find and tap then
 * work on that view. tap expands the bar before each click because tiles collapse it.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Camera;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.NotificationThemeActivity;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import quicksettings.QuickSettingsPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    /**
     * Null until openPanel runs, so find and tap only work after it.
     */
    private View panel;

    /** Starts the panel service and lets its windows lay out the quick settings page. */
    private QuickSettingsPagerAdapter openPanel() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        panel = NotificationService.controlBarView;
        // Idling lets the added windows lay out the pager and bind its page, which the tile
        // lookups need.
        shadowOf(Looper.getMainLooper()).idle();
        return (QuickSettingsPagerAdapter) service.viewPager.getAdapter();
    }

    private <V extends View> V find(int id) {
        return panel.findViewById(id);
    }

    /** Opens the panel, taps the tile, returns the screen it started. */
    private Intent tap(int id) {
        NotificationService.instance.expandBar();
        find(id).performClick();
        // Returns null when the tile started no activity, as with a cast screen that nothing
        // resolves.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Settings.System.getInt throws when the setting was never written, hence throws Exception.
     */
    private int system(String name) throws Exception {
        return Settings.System.getInt(resolver, name);
    }

    @Test
    public void pageShowsDateDayAndTime() {
        // The time is sampled before and after the read, so a minute rollover in between still
        // matches one of the two.
        String before = DateFormat.format("hh:mm", new Date()).toString();
        openPanel();
        String time = this.<TextView>find(R.id.txtCurrentTime).getText().toString();
        assertTrue(time, time.equals(before) || time.equals(DateFormat.format("hh:mm", new Date()).toString()));
        // The day name carries a trailing comma.
        assertEquals(DateFormat.format("EEEE", new Date()) + ",", this.<TextView>find(R.id.txtCurrentDay).getText().toString());
        assertEquals(DateFormat.format("MMM dd", new Date()), this.<TextView>find(R.id.txtCurrentDate).getText().toString());

        // A stale time is current again after the page's one-second refresh.
        this.<TextView>find(R.id.txtCurrentTime).setText("stale");
        // The expected time is sampled again, since the first pair may be a minute old by now.
        before = DateFormat.format("hh:mm", new Date()).toString();
        // One second of looper time runs the page's refresh once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        time = this.<TextView>find(R.id.txtCurrentTime).getText().toString();
        assertTrue(time, time.equals(before) || time.equals(DateFormat.format("hh:mm", new Date()).toString()));
    }

    @Test
    public void draggingTheBrightnessBarSetsTheScreenBrightness() throws Exception {
        openPanel();
        NotificationService.instance.expandBar();
        SeekBar bar = find(R.id.seekbar);
        // A positive width shows the bar was laid out, so touch positions map to progress.
        assertTrue(bar.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // Each row holds an action and an x position in quarters of the width: down at 0, then
        // move and up at 3/4, leaving the thumb three quarters along.
        int[][] drag = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 3}, {MotionEvent.ACTION_UP, 3}};
        for (int[] step : drag) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], bar.getWidth() * step[1] / 4f, bar.getHeight() / 2f, 0));
        }
        // The progress must end above 100; the message shows the actual value when it does not.
        assertTrue(String.valueOf(bar.getProgress()), bar.getProgress() > 100);
        // The drag writes the same progress value to SCREEN_BRIGHTNESS.
        assertEquals(bar.getProgress(), system(Settings.System.SCREEN_BRIGHTNESS));
    }

    @Test
    public void tilesOpenTheirScreensAndCollapseThePanel() {
        openPanel();
        int[] ids = {R.id.linWifi, R.id.linData, R.id.linHotspot, R.id.linAboutDevice, R.id.linLocation,
                R.id.linFlightMode, R.id.linSetting, R.id.linChangeTheme};
        // Entries pair with ids by index. Mobile data and hotspot both open the wireless settings,
        // and the theme tile starts the app's own theme screen.
        String[] screens = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_WIRELESS_SETTINGS,
                Settings.ACTION_WIRELESS_SETTINGS, Settings.ACTION_DEVICE_INFO_SETTINGS,
                Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_AIRPLANE_MODE_SETTINGS,
                Settings.ACTION_SETTINGS, NotificationThemeActivity.class.getName()};
        for (int i = 0; i < ids.length; i++) {
            Intent started = tap(ids[i]);
            // System screens are matched by action; the theme screen, started by class, is matched
            // by component name.
            assertEquals(screens[i], started.getAction() != null ? started.getAction() : started.getComponent().getClassName());
            // Each tile click collapses the panel, and tap reopens it before the next click.
            assertEquals(View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void bluetoothRotationAndNightModeTilesToggle() throws Exception {
        openPanel();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // The first tap flips the adapter from whatever state it starts in, and the second
        // restores that state.
        boolean wasOn = bluetooth.isEnabled();
        tap(R.id.linBluetoothEnable);
        assertEquals(!wasOn, bluetooth.isEnabled());
        tap(R.id.linBluetoothEnable);
        assertEquals(wasOn, bluetooth.isEnabled());

        tap(R.id.linRotation);
        // The rotation tile sets ACCELEROMETER_ROTATION to 1, and a second tap sets it back to 0.
        assertEquals(1, system(Settings.System.ACCELEROMETER_ROTATION));
        tap(R.id.linRotation);
        assertEquals(0, system(Settings.System.ACCELEROMETER_ROTATION));

        // Each row holds the tile to tap, the expected brightness and the tile that must appear.
        // Night mode on sets 5 and night mode off sets 155, and each swaps which of the two tiles
        // is visible.
        int[][] night = {{R.id.linNightModeOn, 5, R.id.linNightModeOff}, {R.id.linNightModeOff, 155, R.id.linNightModeOn}};
        for (int[] tile : night) {
            tap(tile[0]);
            assertEquals(tile[1], system(Settings.System.SCREEN_BRIGHTNESS));
            // The seek bar follows the stored brightness.
            assertEquals(tile[1], this.<SeekBar>find(R.id.seekbar).getProgress());
            assertEquals(View.GONE, find(tile[0]).getVisibility());
            assertEquals(View.VISIBLE, find(tile[2]).getVisibility());
        }
    }

    @Test
    public void flashAndCastWithoutSupportToast() {
        // Without FEATURE_CAMERA_FLASH, the flash tile only shows a toast.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        // checkActivities(true) makes starting an unresolvable intent throw, as on a device with
        // no cast screen.
        shadowOf(app).checkActivities(true);
        openPanel();
        tap(R.id.linFlash);
        assertEquals("No Flash!", ShadowToast.getTextOfLatestToast());
        // The cast tile shows a toast and starts nothing, so tap returns null.
        assertNull(tap(R.id.linCastScreen));
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        ResolveInfo castScreen = new ResolveInfo();
        castScreen.activityInfo = new ActivityInfo();
        castScreen.activityInfo.packageName = "settings";
        // Once an activity resolves the CAST_SETTINGS action, the same tile starts it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.CAST_SETTINGS"), castScreen);
        assertEquals("android.settings.CAST_SETTINGS", tap(R.id.linCastScreen).getAction());
    }

    @Test
    public void torchOffReleasesTheCamera() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // The camera field is static and outlives a single test, so it is reset before the panel
        // opens.
        QuickSettingsPagerAdapter.camera = null;
        openPanel();
        tap(R.id.linFlash);
        Camera camera = QuickSettingsPagerAdapter.camera;
        // Turning the torch on keeps a camera preview running; turning it off releases that camera
        // and clears the field.
        assertTrue(shadowOf(camera).isPreviewing());
        tap(R.id.linFlash);
        assertTrue(shadowOf(camera).isReleased());
        assertNull(QuickSettingsPagerAdapter.camera);
    }

    /** Another app holds the camera. */
    @Implements(Camera.class)
    public static class CameraInUse extends ShadowCamera {
        /**
         * Replaces Camera.open for tests that use this shadow, so every open fails as it would
         * with the camera busy.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = CameraInUse.class)
    public void flashWithTheCameraInUseToasts() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        QuickSettingsPagerAdapter.camera = null;
        openPanel();
        tap(R.id.linFlash);
        // A camera that cannot be opened gives the same toast as a device without flash.
        assertEquals("No Flash!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rebuiltOrStoppedPageReleasesItsPollerAndReceiver() {
        QuickSettingsPagerAdapter page = openPanel();
        NotificationService service = NotificationService.instance;
        // Rebuilding the page must drop the old page rather than add a second one.
        page.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.viewPager.getChildCount());
        // A single ACTION_CLOSE_SYSTEM_DIALOGS receiver after the rebuild shows the old page's
        // receiver was unregistered.
        assertEquals(1, closeDialogReceivers());
        service.onDestroy();
        // Destroying the service unregisters the remaining receiver and removes the tile poller
        // from the handler.
        assertEquals(0, closeDialogReceivers());
        assertFalse(page.handler.hasCallbacks(page.tilePoller));
    }

    private int closeDialogReceivers() {
        // Counts the receivers registered on the application that match the close-dialogs action.
        return shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).size();
    }

    @Test
    public void calculatorAndAllAppsStartInstalledApps() throws Exception {
        ComponentName calculator = new ComponentName("com.example.calculator", "com.example.calculator.Main");
        // Both packages are installed, but only the calculator gets a launcher activity below.
        for (String name : new String[]{calculator.getPackageName(), "com.example.nolauncher"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(calculator);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(calculator, launcher);
        QuickSettingsPagerAdapter page = openPanel();
        // The calculator tile starts the installed calculator's launcher component.
        assertEquals(calculator, tap(R.id.linCalculator).getComponent());

        NotificationService.instance.expandBar();
        // The all apps control shows the list, whose rows appear only after some looper time,
        // hence the wait below.
        find(R.id.all_appcontrol).performClick();
        assertEquals(View.VISIBLE, find(R.id.linAllApps).getVisibility());
        RecyclerView grid = find(R.id.gridViewAllApps);
        // This app and the calculator have a launcher entry; the other package is left out.
        assertTrue(AppTestSupport.idleUntil(() -> grid.getChildCount() == 2));
        assertEquals(2, page.installedApps.size());
        // List order is not fixed, so the calculator's index is looked up; the grid rows are taken
        // to follow the list order.
        int i = page.installedApps.get(0).packageName.equals(calculator.getPackageName()) ? 0 : 1;
        assertEquals(calculator.getPackageName(), ((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        // Clicking the row launches the calculator component.
        grid.getChildAt(i).performClick();
        assertEquals(calculator, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void storedColoursTintTilesAndRefreshFollowsDeviceState() {
        // Opaque colours are stored as icon_color and se_color in ImagePref; tiles that are off
        // use the first, and tiles that are on use the second.
        int icon = 0xFF112233;
        int selected = 0xFFAA0000;
        app.getSharedPreferences("ImagePref", 0).edit().putInt("icon_color", icon).putInt("se_color", selected).commit();
        WifiManager wifi = (WifiManager) app.getSystemService(WifiManager.class);
        // WiFi is off before the panel opens, so the WiFi tile starts with the unselected colour.
        wifi.setWifiEnabled(false);
        openPanel();
        assertEquals(icon, this.<TextView>find(R.id.txt_data).getCurrentTextColor());
        assertEquals(tint(icon), this.<ImageView>find(R.id.imgData).getColorFilter());
        // Icons are tinted with a PorterDuff SRC_ATOP filter, which tint builds for a by-value
        // comparison.
        assertEquals(tint(icon), this.<ImageView>find(R.id.imgWifi).getColorFilter());

        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 1);
        // After the device state changes, one second of looper time lets the poller refresh the
        // tiles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : new int[]{R.id.imgWifi, R.id.imgBluetoothEnable, R.id.imgRotation, R.id.imgFlightMode}) {
            assertEquals(tint(selected), this.<ImageView>find(id).getColorFilter());
        }
        // Tile labels take the selected colour as well.
        assertEquals(selected, this.<TextView>find(R.id.txt_wifi).getCurrentTextColor());
    }

    private static PorterDuffColorFilter tint(int color) {
        // Builds the filter the page is expected to apply, so equality with getColorFilter checks
        // both colour and mode.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
