package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowToast;

import quicksettings.QuickSettingsPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private View panel;

    /** Starts the panel service, lays its windows out and opens the panel. */
    private QuickSettingsPagerAdapter openPanel() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        panel = NotificationService.controlBarView;
        service.expandBar();
        shadowOf(Looper.getMainLooper()).idle();
        return (QuickSettingsPagerAdapter) service.viewPager.getAdapter();
    }

    private View tile(int id) {
        return panel.findViewById(id);
    }

    private Intent tap(int id) {
        NotificationService.instance.expandBar();
        tile(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pageShowsDateDayAndTime() {
        String before = DateFormat.format("hh:mm", new Date()).toString();
        openPanel();
        String after = DateFormat.format("hh:mm", new Date()).toString();
        String time = ((TextView) tile(R.id.txtCurrentTime)).getText().toString();
        assertTrue(time, time.equals(before) || time.equals(after));
        assertEquals(DateFormat.format("EEEE", new Date()) + ",", ((TextView) tile(R.id.txtCurrentDay)).getText().toString());
        assertEquals(DateFormat.format("MMM dd", new Date()).toString(), ((TextView) tile(R.id.txtCurrentDate)).getText().toString());
    }

    @Test
    public void tilesOpenTheirScreensAndCollapseThePanel() {
        openPanel();
        int[] ids = {R.id.linWifi, R.id.linData, R.id.linHotspot, R.id.linAboutDevice, R.id.linLocation,
                R.id.linFlightMode, R.id.linSetting, R.id.linChangeTheme};
        String[] screens = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_WIRELESS_SETTINGS,
                Settings.ACTION_WIRELESS_SETTINGS, Settings.ACTION_DEVICE_INFO_SETTINGS,
                Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_AIRPLANE_MODE_SETTINGS,
                Settings.ACTION_SETTINGS, NotificationThemeActivity.class.getName()};
        for (int i = 0; i < ids.length; i++) {
            Intent started = tap(ids[i]);
            assertEquals(screens[i], started.getAction() != null ? started.getAction() : started.getComponent().getClassName());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertEquals(screens[i], View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void bluetoothRotationAndNightModeTilesToggle() throws Exception {
        openPanel();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        boolean wasOn = bluetooth.isEnabled();
        tap(R.id.linBluetoothEnable);
        assertEquals(!wasOn, bluetooth.isEnabled());
        tap(R.id.linBluetoothEnable);
        assertEquals(wasOn, bluetooth.isEnabled());

        tap(R.id.linRotation);
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        tap(R.id.linRotation);
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));

        tap(R.id.linNightModeOn);
        assertEquals(5, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(5, ((android.widget.SeekBar) tile(R.id.seekbar)).getProgress());
        assertEquals(View.VISIBLE, tile(R.id.linNightModeOff).getVisibility());
        tap(R.id.linNightModeOff);
        assertEquals(155, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(155, ((android.widget.SeekBar) tile(R.id.seekbar)).getProgress());
        assertEquals(View.VISIBLE, tile(R.id.linNightModeOn).getVisibility());
    }

    @Test
    public void flashAndCastWithoutSupportToast() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        shadowOf(app).checkActivities(true);
        openPanel();
        tap(R.id.linFlash);
        assertEquals("No Flash!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, tap(R.id.linCastScreen));
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        Intent cast = new Intent("android.settings.CAST_SETTINGS");
        ResolveInfo castScreen = new ResolveInfo();
        castScreen.activityInfo = new android.content.pm.ActivityInfo();
        castScreen.activityInfo.packageName = "com.android.settings";
        castScreen.activityInfo.name = "CastSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(cast, castScreen);
        assertEquals("android.settings.CAST_SETTINGS", tap(R.id.linCastScreen).getAction());
    }

    @Test
    public void calculatorAndAllAppsStartInstalledApps() throws Exception {
        ComponentName calculator = new ComponentName("com.example.calculator", "com.example.calculator.Main");
        install(calculator.getPackageName());
        install("com.example.nolauncher");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(calculator);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(calculator, launcher);
        QuickSettingsPagerAdapter page = openPanel();

        assertEquals(calculator, tap(R.id.linCalculator).getComponent());
        assertEquals(View.GONE, panel.getVisibility());

        NotificationService.instance.expandBar();
        tile(R.id.all_appcontrol).performClick();
        assertEquals(View.VISIBLE, tile(R.id.linAllApps).getVisibility());
        assertEquals(View.GONE, tile(R.id.linControl).getVisibility());
        RecyclerView grid = (RecyclerView) tile(R.id.gridViewAllApps);
        assertTrue(AppTestSupport.idleUntil(() -> grid.getChildCount() == 2));
        // This app and the calculator have a launcher entry; the other package is left out.
        assertEquals(2, page.installedApps.size());
        View item = grid.getChildAt(0);
        if (!"com.example.calculator".equals(((TextView) item.findViewById(R.id.app_name)).getText().toString())) {
            item = grid.getChildAt(1);
        }
        assertEquals("com.example.calculator", ((TextView) item.findViewById(R.id.app_name)).getText().toString());
        item.performClick();
        assertEquals(calculator, shadowOf(app).getNextStartedActivity().getComponent());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void storedColoursTintTilesAndRefreshFollowsDeviceState() {
        int icon = 0xFF112233;
        int selected = 0xFFAA0000;
        app.getSharedPreferences("ImagePref", Context.MODE_PRIVATE).edit()
                .putInt("icon_color", icon).putInt("se_color", selected).commit();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        openPanel();
        assertEquals(icon, ((TextView) tile(R.id.txt_data)).getCurrentTextColor());
        assertEquals(tint(icon), ((ImageView) tile(R.id.imgData)).getColorFilter());
        assertEquals(tint(icon), ((ImageView) tile(R.id.imgWifi)).getColorFilter());

        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : new int[]{R.id.imgWifi, R.id.imgBluetoothEnable, R.id.imgRotation, R.id.imgFlightMode}) {
            assertEquals(tint(selected), ((ImageView) tile(id)).getColorFilter());
        }
        assertEquals(selected, ((TextView) tile(R.id.txt_wifi)).getCurrentTextColor());
    }

    private void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
