/*
 * Builds the single page of a pull-down quick-settings panel: a clock and date header, tiles that
 * open system settings screens or change device settings, a brightness bar and a grid of
 * launchable apps. instantiateItem inflates the page, reads the user's tile colors from the
 * "ImagePref" preferences and wires every tile listener. When enable_control is true it also
 * starts tilePoller, which calls refreshTiles once per second to repaint tiles from the real
 * device state, and registers a ControlReceiver. destroyItem undoes both before a rebuild.
 * LoadAppsTask fills the apps grid in the background, and the flashlight tile shares one static
 * Camera with setFlashlight.
 */
package quicksettings;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import d8.ControlReceiver;
import d8.DeviceState;
import helper.PrefsHelper;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.NotificationThemeActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * View references are public fields so that the static refreshTiles can reach and repaint them
 * through the pager it is given.
 */
public class QuickSettingsPagerAdapter extends PagerAdapter {

    /**
     * Each startActivity call here adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an
     * activity is started from a context that is not an Activity.
     */
    public Context context;
    public PrefsHelper prefStore;
    public LinearLayout rotationLayout;
    public LinearLayout wifiLayout;
    public LinearLayout dataLayout;
    public LinearLayout bluetoothLayout, airplaneLayout, calculatorLayout;
    public LinearLayout aboutLayout;
    public SharedPreferences prefs;
    public ImageView wifiIcon, hotspotIcon, dataIcon, flashIcon, nightModeOnIcon, nightModeOffIcon, locationIcon, dndIcon, bluetoothIcon, airplaneIcon;
    public ImageView aboutDeviceIcon, rotationIcon, castScreenIcon;
    public TextView timeText, dayText, dateText, wifiText, hotspotText, dataText, bluetoothText;
    public DiscreteSeekBar brightnessSeekBar;
    public TextView airplaneText, aboutDeviceText, rotationText;
    /**
     * Static, so every adapter instance in the process shares one Camera. setFlashlight(false)
     * releases it and sets it back to null, and the next flash tap opens it again.
     */
    public static Camera camera;
    public TextView flashText, nightModeOnText, nightModeOffText, locationText, screenshotText, closeText;
    /**
     * Records whether this adapter last switched the torch on. The flash tile reads it to choose
     * between on and off, so it is per instance while camera is shared.
     */
    public boolean flashOn;
    public LinearLayout flashLayout;
    public DeviceState deviceState;
    /**
     * Starts false. Only refreshLocation writes it in this class, and it is called only while the
     * flag is false, so once it becomes true the code here never sets it back.
     */
    public boolean locationEnabled;
    public LinearLayout nightModeOnLayout;
    public LinearLayout nightModeOffLayout;
    public LinearLayout locationLayout;
    public LinearLayout castScreenLayout;
    public LinearLayout hotspotLayout;


    /**
     * Tile colors read from preferences, where 0 is the default. A value of 0 means "no custom
     * color", and the layout's own colors and drawables stay in place.
     */
    public int iconColorOn, iconColorOff;
    public int seColorOn, seColorOff;

    /**
     * DeviceState gets the same context, so refreshTiles can use deviceState.context for system
     * services and settings queries.
     */
    public QuickSettingsPagerAdapter(Context context) {
        this.context = context;
        this.prefStore = new PrefsHelper(context);
        new NotificationService();
        com.bumptech.glide.Glide.with(context);
        deviceState = new DeviceState();
        deviceState.context = context;
    }

    @Override
    public int getCount() {
        // The pager shows one page only, so instantiateItem is asked for position 0 and its
        // default branch is not reached through this count.
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild the page on each notifyDataSetChanged
        // call, so a rebuild rereads the colors and restarts the poller.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Releases what instantiateItem started, which builds them again for the new page.
        container.removeView((View) object);
        handler.removeCallbacks(tilePoller);
        // controlReceiver is null when enable_control was false at build time, so there is nothing
        // to unregister. Setting it to null afterwards keeps a second destroyItem from
        // unregistering the same receiver twice.
        if (controlReceiver != null) {
            controlReceiver.context.unregisterReceiver(controlReceiver.receiver);
            controlReceiver = null;
        }
    }


    public LinearLayout controlLayout,changeThemeLayout,settingsLayout,allAppsLayout,allAppsControl;
    public RecyclerView appsGrid;
    public TextView allAppsText;

    /**
     * Set by LoadAppsTask on its background thread. It stays null until the first load finishes.
     */
    public List<ApplicationInfo> installedApps = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the adapter.
     * tilePoller runs on that thread and touches views, so the adapter has to be built on the UI
     * thread.
     */
    public final Handler handler = new Handler();
    public ControlReceiver controlReceiver;
    /**
     * Created in doInBackground and attached to appsGrid in onPostExecute. Until then the grid has
     * no adapter.
     */
    public AppsAdapter appsAdapter = null;
    public PackageManager packageManager = null;


    @Override
    @SuppressLint("WrongConstant")
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = null;

        // Colors are read again on every build, so a changed theme shows as soon as the page is
        // rebuilt.
        prefs = context.getSharedPreferences("ImagePref", Context.MODE_PRIVATE);
        // Both "on" and "off" icon colors come from the key "icon_color", and both se colors from
        // "se_color". Within one build each pair therefore holds the same value.
        iconColorOn = prefs.getInt("icon_color", 0);
        iconColorOff = prefs.getInt("icon_color", 0);
        seColorOn = prefs.getInt("se_color", 0);
        seColorOff = prefs.getInt("se_color", 0);

        switch (position) {
            case 0:
                view = inflater.inflate(R.layout.custom_noti, null);

                // Captured once per build. Most tile listeners call collapseBar on this reference.
                // The Wi-Fi and data tiles read NotificationService.instance again at click time.
                NotificationService notificationService = NotificationService.instance;

                timeText = view.findViewById(R.id.txtCurrentTime);
                dayText = view.findViewById(R.id.txtCurrentDay);
                dateText = view.findViewById(R.id.txtCurrentDate);

                String dateString;
                // The date is rebuilt as a day/month/year string from Calendar fields, with MONTH
                // shifted by one because Calendar months start at 0, and then parsed back. That
                // gives the Date that DateFormat formats into the weekday, day number and short
                // month.
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                try {
                    dateString = day + "/" + month + "/" + year;
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = sdf.parse(dateString);
                    String dayOfTheWeek = (String) DateFormat.format("EEEE", date); // Thursday
                    String dayOfMonth = (String) DateFormat.format("dd", date); // 20
                    String monthString = (String) DateFormat.format("MMM", date); // Jun
                    dayText.setText(dayOfTheWeek+",");
                    dateText.setText(monthString+" "+dayOfMonth);

                    // "hh" is a 12-hour clock with no AM/PM marker. refreshTiles writes it again
                    // every second while the poller runs.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
                    String currentDateTimeString = simpleDateFormat.format(Calendar.getInstance().getTime());

                    timeText.setText(currentDateTimeString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                LinearLayout linMainLayout = view.findViewById(R.id.linMainLayout);
                controlLayout = view.findViewById(R.id.linControl);
                allAppsLayout = view.findViewById(R.id.linAllApps);
                allAppsControl = view.findViewById(R.id.all_appcontrol);
                changeThemeLayout = view.findViewById(R.id.linChangeTheme);
                settingsLayout = view.findViewById(R.id.linSetting);
                appsGrid = view.findViewById(R.id.gridViewAllApps);
                allAppsText = view.findViewById(R.id.txt_allapp);

                packageManager = context.getPackageManager();

                // The page opens on the controls. allAppsControl switches to the apps grid, and
                // allAppsText switches back. The two layouts are always shown one at a time.
                allAppsLayout.setVisibility(View.GONE);
                controlLayout.setVisibility(View.VISIBLE);

                // Initialize RecyclerView
                appsGrid.setLayoutManager(new GridLayoutManager(context, 4));
                // The package scan runs off the UI thread. onPostExecute then attaches the adapter
                // to whichever grid appsGrid refers to at that moment.
                new LoadAppsTask().execute();

                allAppsControl.setOnClickListener((view1) -> {
                    allAppsLayout.setVisibility(View.VISIBLE);
                    controlLayout.setVisibility(View.GONE);
                });

                // The panel is collapsed before the theme screen starts. The settings tile below
                // collapses it after starting the activity.
                changeThemeLayout.setOnClickListener((view1) -> {
                    notificationService.collapseBar();
                    Intent intent = new Intent(context, NotificationThemeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });

                settingsLayout.setOnClickListener((view1) -> {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    notificationService.collapseBar();
                });

                allAppsText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        allAppsLayout.setVisibility(View.GONE);
                        controlLayout.setVisibility(View.VISIBLE);
                    }
                });

                wifiLayout = view.findViewById(R.id.linWifi);
                dataLayout = view.findViewById(R.id.linData);
                bluetoothLayout = view.findViewById(R.id.linBluetoothEnable);
                aboutLayout = view.findViewById(R.id.linAboutDevice);
                rotationLayout = view.findViewById(R.id.linRotation);
                flashLayout = view.findViewById(R.id.linFlash);
                nightModeOnLayout = view.findViewById(R.id.linNightModeOn);
                nightModeOffLayout = view.findViewById(R.id.linNightModeOff);
                locationLayout = view.findViewById(R.id.linLocation);
                hotspotLayout = view.findViewById(R.id.linHotspot);
                calculatorLayout = view.findViewById(R.id.linCalculator);
                airplaneLayout = view.findViewById(R.id.linFlightMode);
                castScreenLayout = view.findViewById(R.id.linCastScreen);

                wifiIcon = view.findViewById(R.id.imgWifi);
                dataIcon = view.findViewById(R.id.imgData);
                bluetoothIcon = view.findViewById(R.id.imgBluetoothEnable);
                aboutDeviceIcon = view.findViewById(R.id.imgAboutDevice);
                rotationIcon = view.findViewById(R.id.imgRotation);
                flashIcon = view.findViewById(R.id.imgFlash);
                nightModeOnIcon = view.findViewById(R.id.imgNightModeOn);
                nightModeOffIcon = view.findViewById(R.id.imgNightModeOff);
                locationIcon = view.findViewById(R.id.imgLocation);
                hotspotIcon = view.findViewById(R.id.imgHotspot);
                dndIcon = view.findViewById(R.id.imgDND);
                airplaneIcon = view.findViewById(R.id.imgFlightMode);
                castScreenIcon = view.findViewById(R.id.imgCastScreen);

                wifiText = view.findViewById(R.id.txt_wifi);
                dataText = view.findViewById(R.id.txt_data);
                bluetoothText = view.findViewById(R.id.txt_bltEnable);
                aboutDeviceText = view.findViewById(R.id.txt_about_device);
                rotationText = view.findViewById(R.id.txt_rotation);
                flashText = view.findViewById(R.id.txt_flh);
                nightModeOnText = view.findViewById(R.id.txt_nigthmodeOn);
                nightModeOffText = view.findViewById(R.id.txt_nigthmodeOff);
                locationText = view.findViewById(R.id.txt_location);
                hotspotText = view.findViewById(R.id.txt_hotspot);
                airplaneText = view.findViewById(R.id.txt_airplane);
                closeText = view.findViewById(R.id.txt_cls);
                screenshotText = view.findViewById(R.id.txt_ss);

                brightnessSeekBar = view.findViewById(R.id.seekbar);

                // Text views get iconColorOn and icons get a color filter of iconColorOff. Each
                // half is applied only when its color is non-zero, so a missing color leaves the
                // layout's own look for that part. Wi-Fi, Bluetooth, rotation and airplane are
                // painted separately, because they depend on their current state.
                if (iconColorOn != 0 && iconColorOff != 0) {
                    dataText.setTextColor(iconColorOn);
                    aboutDeviceText.setTextColor(iconColorOn);
                    flashText.setTextColor(iconColorOn);
                    nightModeOffText.setTextColor(iconColorOn);
                    hotspotText.setTextColor(iconColorOn);
                    closeText.setTextColor(iconColorOn);
                    screenshotText.setTextColor(iconColorOn);
                    locationText.setTextColor(iconColorOn);
                    nightModeOnText.setTextColor(iconColorOn);
                    dataIcon.setColorFilter(iconColorOff);
                    aboutDeviceIcon.setColorFilter(iconColorOff);
                    hotspotIcon.setColorFilter(iconColorOff);
                    flashIcon.setColorFilter(iconColorOff);
                    dndIcon.setColorFilter(iconColorOff);
                    locationIcon.setColorFilter(iconColorOff);
                    nightModeOffIcon.setColorFilter(iconColorOff);
                    castScreenIcon.setColorFilter(iconColorOff);
                    nightModeOnIcon.setColorFilter(iconColorOff);
                }
                else if (iconColorOn != 0){
                    dataText.setTextColor(iconColorOn);
                    aboutDeviceText.setTextColor(iconColorOn);
                    flashText.setTextColor(iconColorOn);
                    nightModeOffText.setTextColor(iconColorOn);
                    nightModeOnText.setTextColor(iconColorOn);
                    hotspotText.setTextColor(iconColorOn);
                    locationText.setTextColor(iconColorOn);
                    closeText.setTextColor(iconColorOn);
                    screenshotText.setTextColor(iconColorOn);
                }
                else if (iconColorOff != 0){
                    dataIcon.setColorFilter(iconColorOff);
                    aboutDeviceIcon.setColorFilter(iconColorOff);
                    hotspotIcon.setColorFilter(iconColorOff);
                    flashIcon.setColorFilter(iconColorOff);
                    dndIcon.setColorFilter(iconColorOff);
                    locationIcon.setColorFilter(iconColorOff);
                    nightModeOffIcon.setColorFilter(iconColorOff);
                    castScreenIcon.setColorFilter(iconColorOff);
                    nightModeOnIcon.setColorFilter(iconColorOff);
                }


                WifiManager wifiManager = (WifiManager)
                        context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Initial Wi-Fi paint. When Wi-Fi is off, the tile uses the icon colors. When it
                // is on, the icon is tinted with seColorOn and the text with seColorOff. With no
                // custom colors, only the drawable changes, between the unpressed and the pressed
                // resource.
                if (!wifiManager.isWifiEnabled()) {
                    if (iconColorOff != 0 && iconColorOn != 0){
                        wifiText.setTextColor(iconColorOn);
                        wifiIcon.setColorFilter(iconColorOff);
                    }
                    else if (iconColorOn != 0) {
                        wifiText.setTextColor(iconColorOn);
                    }
                    else if (iconColorOff != 0){
                        wifiIcon.setColorFilter(iconColorOff);
                    } else {
                        wifiIcon.setImageResource(R.drawable.wifi_unpress_icon);
                    }
                } else {
                    if (seColorOn != 0 && seColorOff != 0){
                        wifiIcon.setColorFilter(seColorOn);
                        wifiText.setTextColor(seColorOff);
                    }
                    else if (seColorOn != 0) {
                        wifiIcon.setColorFilter(seColorOn);
                    }
                    else if (seColorOff != 0){
                        wifiText.setTextColor(seColorOff);
                    } else {
                        wifiIcon.setImageResource(R.drawable.wifi_press_icon);
                    }
                }


                // Same pattern for airplane mode: se colors when it is on, icon colors when it is
                // off. With no colors set, the layout's drawable is left alone.
                if (deviceState.isAirplaneModeOn()) {
                    if (seColorOn != 0 && seColorOff != 0){
                        airplaneIcon.setColorFilter(seColorOn);
                        airplaneText.setTextColor(seColorOff);
                    } else if (seColorOn != 0) {
                        airplaneIcon.setColorFilter(seColorOn);
                    } else if (seColorOff != 0){
                        airplaneText.setTextColor(seColorOff);
                    }
                } else {
                    if (iconColorOff != 0 && iconColorOn != 0){
                        airplaneIcon.setColorFilter(iconColorOff);
                        airplaneText.setTextColor(iconColorOn);
                    }
                    else if (iconColorOn != 0) {
                        airplaneText.setTextColor(iconColorOn);
                    } else if (iconColorOff != 0) {
                        airplaneIcon.setColorFilter(iconColorOff);
                    }
                }

                int brightness = 0;
                try {
                    // SCREEN_BRIGHTNESS is stored as 0 to 255. If the setting is missing, the
                    // exception is printed and the bar keeps its inflated position.
                    brightness = Settings.System.getInt(
                            context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    brightnessSeekBar.setProgress(brightness);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }


                // A drag by the user writes the bar's value as the screen brightness.
                brightnessSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                        if (fromUser) {
                            setBrightness(value);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    }
                });

                // A tap and a long press do the same thing: open the Wi-Fi settings screen and
                // then collapse the panel. The service is looked up at click time rather than at
                // build time.
                wifiLayout.setOnClickListener(v -> {
                    NotificationService currentService = NotificationService.instance;

                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    currentService.collapseBar();
                });

                wifiLayout.setOnLongClickListener(view1 -> {
                    NotificationService currentService = NotificationService.instance;

                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    currentService.collapseBar();
                    return true;
                });

                // The data tile opens the wireless settings screen instead of changing mobile data
                // directly.
                dataLayout.setOnClickListener(v -> {

                    NotificationService currentService = NotificationService.instance;

                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    currentService.collapseBar();
                });

                bluetoothLayout.setOnClickListener(v -> {
                    BluetoothAdapter bluetoothAdapter;
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // A device without Bluetooth has no default adapter, and nothing is toggled.
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter.disable();
                    } else if (bluetoothAdapter != null) {
                        bluetoothAdapter.enable();
                    }
                    // The panel collapses whether or not an adapter exists. The new Bluetooth
                    // state shows up on the next poller pass.
                    notificationService.collapseBar();
                });

                // A long press opens the Bluetooth settings screen instead of toggling. Returning
                // true consumes the event, so the tap listener does not also fire.
                bluetoothLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        Intent intentStartBluetoothSetting = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        intentStartBluetoothSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentStartBluetoothSetting);
                        notificationService.collapseBar();
                        return true;
                    }
                });

                aboutLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    notificationService.collapseBar();
                });

                rotationLayout.setOnClickListener(v -> {
                    // The toggle follows the current setting: off turns auto-rotation on, and on
                    // turns it off. The poller later repaints from the real setting.
                    if (Settings.System.getInt(context.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
                        // The tile is recolored right away to the new state, without waiting for
                        // the next tilePoller pass.
                        Settings.System.putInt(context.getContentResolver(),
                                Settings.System.ACCELEROMETER_ROTATION, 1);
                        if (seColorOn != 0 && seColorOff != 0){
                            rotationIcon.setColorFilter(seColorOn);
                            rotationText.setTextColor(seColorOff);
                        }
                        else if (seColorOff != 0){
                            rotationText.setTextColor(seColorOff);
                        }
                        else if (seColorOn != 0){
                            rotationIcon.setColorFilter(seColorOn);
                        }
                    } else {
                        Settings.System.putInt(context.getContentResolver(),
                                Settings.System.ACCELEROMETER_ROTATION, 0);
                        if (iconColorOff != 0 && iconColorOn != 0){
                            rotationIcon.setColorFilter(iconColorOff);
                            rotationText.setTextColor(iconColorOn);
                        }
                        else if (iconColorOn != 0){
                            rotationText.setTextColor(iconColorOn);
                        }
                        else if (iconColorOff != 0){
                            rotationIcon.setColorFilter(iconColorOff);
                        }
                    }
                });

                flashLayout.setOnClickListener(v -> {
                    // camera is static, so one Camera instance is shared by all adapters. If
                    // opening fails here, for example while another app uses the camera, camera
                    // stays null and the tile shows "No Flash!" below.
                    if (camera == null) {
                        try {
                            camera = Camera.open();
                            Camera.Parameters parameters = camera.getParameters();
                        } catch (RuntimeException ex) {
                        }
                    }

                    // The flash feature check comes after the camera open attempt, so on devices
                    // without a flash the camera opened above is released again.
                    boolean isFlashAvailable = context.getApplicationContext().getPackageManager()
                            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

                    if (!isFlashAvailable || camera == null) {
                        if (camera != null) {
                            camera.release();
                            camera = null;
                        }
                        Toast toast = Toast.makeText(context, "No Flash!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        // The branch follows flashOn rather than the real torch state. One tap
                        // lights the torch and records true, and the next tap turns it off, which
                        // also releases the shared camera.
                        if (flashOn) {
                            setFlashlight(false);
                            flashOn = false;
                            if (iconColorOff != 0 && iconColorOn != 0){
                                flashIcon.setColorFilter(iconColorOff);
                                flashText.setTextColor(iconColorOn);
                            }
                            else if (iconColorOn != 0){
                                flashText.setTextColor(iconColorOn);
                            }
                            else if (iconColorOff != 0){
                                flashIcon.setColorFilter(iconColorOff);
                            }
                        } else {
                            setFlashlight(true);
                            flashOn = true;
                            if (seColorOn != 0 && seColorOff != 0){
                                flashIcon.setColorFilter(seColorOn);
                                flashText.setTextColor(seColorOff);
                            }
                            else if (seColorOff != 0){
                                flashText.setTextColor(seColorOff);
                            }
                            else if (seColorOn != 0){
                                flashIcon.setColorFilter(seColorOn);
                            }
                        }
                    }
                });

                // Turning night mode on writes a brightness of 5 and swaps which of the two night
                // tiles is visible. setProgress moves the bar to match, and the bar's listener
                // writes brightness only for user drags.
                nightModeOnLayout.setOnClickListener(v -> {
                    nightModeOffLayout.setVisibility(View.VISIBLE);
                    nightModeOnLayout.setVisibility(View.GONE);
                    setBrightness(5);
                    brightnessSeekBar.setProgress(5);
                    if (iconColorOn != 0 && iconColorOff != 0){
                        nightModeOnIcon.setColorFilter(iconColorOff);
                        nightModeOnText.setTextColor(iconColorOn);
                    }
                    else if (iconColorOn != 0){
                        nightModeOnText.setTextColor(iconColorOn);
                    }
                    else if (iconColorOff != 0){
                        nightModeOnIcon.setColorFilter(iconColorOff);
                    }
                });

                // Leaving night mode writes a fixed brightness of 155 rather than restoring the
                // level from before night mode. For example, a user at 200 who toggles night mode
                // on and off ends at 155.
                nightModeOffLayout.setOnClickListener(v -> {
                    nightModeOffLayout.setVisibility(View.GONE);
                    nightModeOnLayout.setVisibility(View.VISIBLE);
                    setBrightness(155);
                    brightnessSeekBar.setProgress(155);
                    if (seColorOn != 0 && seColorOff != 0){
                        nightModeOffIcon.setColorFilter(seColorOn);
                        nightModeOffText.setTextColor(seColorOff);
                    }
                    else if (seColorOn != 0){
                        nightModeOffIcon.setColorFilter(seColorOn);
                    }
                    else if (seColorOff != 0){
                        nightModeOffText.setTextColor(seColorOff);
                    }
                });

                locationLayout.setOnClickListener(v -> {
                    // LOCATION_MODE 0 means location is off. If the setting cannot be read, mode
                    // stays 0 and the tile is handled as off.
                    int mode = 0;
                    try {
                        mode = Settings.Secure.getInt(
                                context.getContentResolver(),
                                Settings.Secure.LOCATION_MODE);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Both branches open the location settings screen. They differ only in color:
                    // when location is currently off, the "on" colors are painted ahead of the
                    // user's likely change, and when it is on, the "off" colors are painted.
                    if (mode == 0) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (seColorOn != 0 && seColorOff != 0){
                            locationIcon.setColorFilter(seColorOn);
                            locationText.setTextColor(seColorOff);
                        }
                        else if (seColorOff != 0){
                            locationText.setTextColor(seColorOff);
                        }
                        else if (seColorOn != 0){
                            locationIcon.setColorFilter(seColorOn);
                        }
                    } else {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (iconColorOn != 0 && iconColorOff != 0){
                            locationText.setTextColor(iconColorOn);
                            locationIcon.setColorFilter(iconColorOff);
                        }
                        else if (iconColorOff != 0){
                            locationIcon.setColorFilter(iconColorOff);
                        }
                        else if (iconColorOn != 0) {
                            locationText.setTextColor(iconColorOn);
                        }
                    }
                    notificationService.collapseBar();

                    // While locationEnabled is false, this only refreshes the flag from the GPS
                    // provider, and the colors from above stay. Once it is true, the tile is
                    // repainted from deviceState.isLocationOn(), which replaces the colors painted
                    // a few lines above.
                    if (!locationEnabled) {
                        refreshLocation();
                    } else {
                        if (deviceState.isLocationOn()) {
                            if (seColorOn != 0 && seColorOff != 0){
                                locationIcon.setColorFilter(seColorOn);
                                locationText.setTextColor(seColorOff);
                            }
                            else if (seColorOff != 0){
                                locationText.setTextColor(seColorOff);
                            }
                            else if (seColorOn != 0){
                                locationIcon.setColorFilter(seColorOn);
                            }
                        } else {
                            // The location drawable is reset before tinting, so the off state
                            // always shows the plain location icon.
                            locationIcon.setImageResource(R.drawable.location);
                            if (iconColorOn != 0 && iconColorOff != 0){
                                locationText.setTextColor(iconColorOn);
                                locationIcon.setColorFilter(iconColorOff);
                            }
                            else if (iconColorOff != 0){
                                locationIcon.setColorFilter(iconColorOff);
                            }
                            else if (iconColorOn != 0) {
                                locationText.setTextColor(iconColorOn);
                            }
                        }
                    }
                });

                // Tap and long press both open the wireless settings screen. The hotspot is not
                // switched from here.
                hotspotLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        notificationService.collapseBar();
                    }
                });

                hotspotLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        notificationService.collapseBar();
                        return true;
                    }
                });

                calculatorLayout.setOnClickListener(v -> {

                    // Looks for a calculator by scanning installed package names. Any package
                    // whose lowercased name contains "calcul" counts.
                    ArrayList<HashMap<String, Object>> packagesFound = new ArrayList<HashMap<String, Object>>();
                    final PackageManager pm = context.getPackageManager();
                    List<PackageInfo> packagesList = pm.getInstalledPackages(0);
                    for (PackageInfo packageinfo : packagesList) {
                        if (packageinfo.packageName.toLowerCase().contains("calcul")) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("appName", packageinfo.applicationInfo.loadLabel(pm));
                            map.put("packageName", packageinfo.packageName);
                            packagesFound.add(map);
                        }
                    }

                    // The first match in the order returned by getInstalledPackages is launched.
                    // If nothing matches, or the match has no launch intent, nothing starts, but
                    // the panel still collapses.
                    if (packagesFound.size() >= 1) {
                        String packageName = (String) packagesFound.get(0).get("packageName");
                        if (packageName != null) {
                            Intent calculatorIntent = pm.getLaunchIntentForPackage(packageName);
                            if (calculatorIntent != null) {
                                calculatorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(calculatorIntent);
                            }
                        }
                    }

                    notificationService.collapseBar();
                });

                airplaneLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    int airProfileMode = 0;
                    // Read right after the settings screen is started, before the user can act, so
                    // it is the state before the change. 0 means off, and the "on" colors are
                    // painted ahead of the likely switch.
                    airProfileMode = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
                    if (airProfileMode == 0) {
                        if (seColorOn != 0 && seColorOff != 0){
                            airplaneIcon.setColorFilter(seColorOn);
                            airplaneText.setTextColor(seColorOff);
                        }
                        else if (seColorOff != 0){
                            airplaneText.setTextColor(seColorOff);
                        }
                        else if (seColorOn != 0){
                            airplaneIcon.setColorFilter(seColorOn);
                        }
                    } else {
                        airplaneIcon.setImageResource(R.drawable.selector_airplane);
                        if (iconColorOn != 0)
                            airplaneText.setTextColor(iconColorOn);
                    }
                    notificationService.collapseBar();

                    // Painted a second time from deviceState, which can override the colors just
                    // applied. In the off case the selector drawable is restored and only the text
                    // is recolored.
                    if (deviceState.isAirplaneModeOn()) {
                        if (seColorOn != 0 && seColorOff != 0){
                            airplaneIcon.setColorFilter(seColorOn);
                            airplaneText.setTextColor(seColorOff);
                        }
                        else if (seColorOff != 0){
                            airplaneText.setTextColor(seColorOff);
                        }
                        else if (seColorOn != 0){
                            airplaneIcon.setColorFilter(seColorOn);
                        }
                    } else {
                        airplaneIcon.setImageResource(R.drawable.selector_airplane);
                        if (iconColorOn != 0)
                            airplaneText.setTextColor(iconColorOn);
                    }
                });

                // The panel is collapsed first. The Wi-Fi display screen is tried by its action
                // string. If no activity handles it, ACTION_CAST_SETTINGS is tried, and if that
                // fails too, a centered toast says the device is not supported.
                castScreenLayout.setOnClickListener(v -> {
                    notificationService.collapseBar();
                    try {
                        Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        try {
                            Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            Toast toast = Toast.makeText(context, "Device not supported", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });

                prefStore.getBoolean("vibration", false).booleanValue();

                // enable_control defaults to true when it has never been stored, so the poller and
                // receiver start unless the user switched controls off.
                if (prefStore.getBoolean("enable_control", true)) {
                    // A delay of 0 queues the first tile refresh on the handler right away. After
                    // that, tilePoller reschedules itself every second. destroyItem stops the
                    // poller and unregisters the receiver before a rebuild starts them again.
                    handler.postDelayed(tilePoller, 0);
                    controlReceiver = new ControlReceiver(context);
                    // Both key callbacks are empty, so the receiver is registered but takes no
                    // action on home or recent-apps events.
                    controlReceiver.listener = new ControlReceiver.Listener() {
                        @Override
                        public void onHomeKey() {
                        }

                        @Override
                        public void onRecentAppsKey() {
                        }
                    };
                    // The receiver is stored in controlReceiver.receiver before it is registered,
                    // because destroyItem unregisters it through that field.
                    ControlReceiver.Receiver receiver = controlReceiver.receiver = controlReceiver.new Receiver();
                    controlReceiver.context.registerReceiver(receiver, controlReceiver.filter);
                }

                break;
            default:
                // Any position other than 0 gets no view and nothing is added to the container.
                return null;
        }

        // Index 0 puts the page first among the container's children.
        container.addView(view, 0);

        return view;
    }

    /**
     * Repaints the time and the Wi-Fi, rotation, airplane, Bluetooth and location tiles from the
     * real device state. Any exception is printed and swallowed, so the loop keeps rescheduling
     * itself even if one refresh fails.
     */
    public Runnable tilePoller = new Runnable() {
        @Override
        public void run() {
            try {
                // refreshTiles uses timeText and the tile views, which are assigned in the
                // position-0 build. The poller is first posted at the end of that build, so the
                // fields are set by the time it runs.
                refreshTiles(QuickSettingsPagerAdapter.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The next run is posted after the try block, so the one-second loop continues even
            // after a failed refresh. Only removeCallbacks in destroyItem stops it.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Clamps to the 0 to 255 range of SCREEN_BRIGHTNESS before writing. For example, 300 is
     * written as 255 and -4 as 0. The night tiles pass 5 and 155, and the bar passes its current
     * value.
     */
    public void setBrightness(int brightness) {
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > 255) {
            brightness = 255;
        }
        // Writing to Settings.System requires the app to hold WRITE_SETTINGS permission.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    /**
     * Location counts as enabled when the GPS provider is enabled. Other providers are not checked
     * here.
     */
    public void refreshLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Called on the handler thread by tilePoller. It reads the on and off state for each tile from
     * system services and settings, and applies the same color rules used when the page is built.
     */
    public static void refreshTiles(QuickSettingsPagerAdapter pager) {
        // Same 12-hour "hh:mm" pattern as the build, so the clock shows, for example, 03:07 both
        // in the morning and in the afternoon.
        pager.timeText.setText(new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime()));
        WifiManager wifiManager = (WifiManager)
                pager.deviceState.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null WifiManager is treated as Wi-Fi off, so the tile falls into the icon-color branch
        // instead of throwing.
        if (wifiManager == null ? false : wifiManager.isWifiEnabled()) {
            if (pager.seColorOn != 0 && pager.seColorOff != 0){
                pager.wifiIcon.setColorFilter(pager.seColorOn);
                pager.wifiText.setTextColor(pager.seColorOff);
            }
            else if (pager.seColorOff != 0) {
                pager.wifiText.setTextColor(pager.seColorOff);
            }
            else if (pager.seColorOn != 0){
                pager.wifiIcon.setColorFilter(pager.seColorOn);
            } else {
                pager.wifiIcon.setImageResource(R.drawable.wifi_press_icon);
            }
        } else {
            if (pager.iconColorOff != 0 && pager.iconColorOn != 0){
                // With both icon colors set, the unpressed drawable is restored before tinting.
                // This undoes the pressed drawable that the no-color "on" branch may have set
                // earlier.
                pager.wifiIcon.setImageResource(R.drawable.wifi_unpress_icon);
                pager.wifiIcon.setColorFilter(pager.iconColorOff);
                pager.wifiText.setTextColor(pager.iconColorOn);
            }
            else if (pager.iconColorOff != 0){
                pager.wifiIcon.setColorFilter(pager.iconColorOff);
            }
            else if (pager.iconColorOn != 0){
                pager.wifiText.setTextColor(pager.iconColorOn);
            } else {
                pager.wifiIcon.setImageResource(R.drawable.wifi_unpress_icon);
            }
        }


        ContentResolver contentResolver = pager.deviceState.context.getContentResolver();

        // ACCELEROMETER_ROTATION is 1 when auto-rotation is on. A missing setting defaults to 0
        // and counts as off.
        boolean rotationEnabled = (Settings.System.getInt(contentResolver,
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1);

        if (rotationEnabled) {
            if (pager.seColorOn != 0 && pager.seColorOff != 0){
                pager.rotationIcon.setColorFilter(pager.seColorOn);
                pager.rotationText.setTextColor(pager.seColorOff);
            }
            else if (pager.seColorOff != 0) {
                pager.rotationText.setTextColor(pager.seColorOff);
            }
            else if (pager.seColorOn != 0){
                pager.rotationIcon.setColorFilter(pager.seColorOn);
            }

        } else {
            if (pager.iconColorOn != 0 && pager.iconColorOff != 0){
                pager.rotationText.setTextColor(pager.iconColorOn);
                pager.rotationIcon.setColorFilter(pager.iconColorOff);
            }
            else if (pager.iconColorOn != 0){
                pager.rotationText.setTextColor(pager.iconColorOn);
            }
            else if (pager.iconColorOff != 0){
                pager.rotationIcon.setColorFilter(pager.iconColorOff);
            }
        }

        if (pager.deviceState.isAirplaneModeOn()) {
            if (pager.seColorOn != 0 && pager.seColorOff != 0){
                pager.airplaneIcon.setColorFilter(pager.seColorOn);
                pager.airplaneText.setTextColor(pager.seColorOff);
            }
            else if (pager.seColorOff != 0) {
                pager.airplaneText.setTextColor(pager.seColorOff);
            }
            else if (pager.seColorOn != 0){
                pager.airplaneIcon.setColorFilter(pager.seColorOn);
            }
        } else {
            // When airplane mode is off, the selector drawable is restored on every pass and only
            // the text gets a custom color. The icon is not tinted in this branch.
            pager.airplaneIcon.setImageResource(R.drawable.selector_airplane);
            if (pager.iconColorOn != 0){
                pager.airplaneText.setTextColor(pager.iconColorOn);
            }
        }

        BluetoothAdapter adapter = null;
        boolean bluetoothOn = false;
        // If looking up the adapter throws, or the device has none, adapter stays null and
        // bluetoothOn stays false, so the tile is painted as off.
        try {
            adapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            bluetoothOn = adapter.isEnabled();
        }
        if (bluetoothOn) {
            if (pager.seColorOn != 0 && pager.seColorOff != 0){
                pager.bluetoothIcon.setColorFilter(pager.seColorOn);
                pager.bluetoothText.setTextColor(pager.seColorOff);
            }
            else if (pager.seColorOff != 0) {
                pager.bluetoothText.setTextColor(pager.seColorOff);
            }
            else if (pager.seColorOn != 0){
                pager.bluetoothIcon.setColorFilter(pager.seColorOn);
            }
        } else {
            if (pager.iconColorOff != 0 && pager.iconColorOn != 0){
                pager.bluetoothText.setTextColor(pager.iconColorOn);
                pager.bluetoothIcon.setColorFilter(pager.iconColorOff);
            }
            else if (pager.iconColorOff != 0) {
                pager.bluetoothIcon.setColorFilter(pager.iconColorOff);
            }
            else if (pager.iconColorOn != 0){
                pager.bluetoothText.setTextColor(pager.iconColorOn);
            }
        }

        // Location
        if (!pager.locationEnabled) {
            pager.refreshLocation();
        } else {
            if (pager.deviceState.isLocationOn()) {
                if (pager.seColorOn != 0 && pager.seColorOff != 0){
                    pager.locationIcon.setColorFilter(pager.seColorOn);
                    pager.locationText.setTextColor(pager.seColorOff);
                }
                else if (pager.seColorOff != 0) {
                    pager.locationText.setTextColor(pager.seColorOff);
                }
                else if (pager.seColorOn != 0){
                    pager.locationIcon.setColorFilter(pager.seColorOn);
                }
            } else {
                pager.locationIcon.setImageResource(R.drawable.location);
                if (pager.iconColorOff != 0 && pager.iconColorOn != 0){
                    pager.locationIcon.setColorFilter(pager.iconColorOff);
                    pager.locationText.setTextColor(pager.iconColorOn);
                }
                else if (pager.iconColorOff != 0) {
                    pager.locationIcon.setColorFilter(pager.iconColorOff);
                }
                else if (pager.iconColorOn != 0){
                    pager.locationText.setTextColor(pager.iconColorOn);
                }
            }
        }
    }

    /**
     * Opens the shared camera if none is open yet. Torch mode is switched on through the
     * parameters, and the preview is started on a dummy SurfaceTexture because many devices light
     * the torch only while a preview is running. Turning the torch off stops the preview and
     * releases the camera for other apps.
     */
    public void setFlashlight(boolean enabled) {
        // Camera.open is not wrapped here, so a failure propagates to the caller. The flash tile
        // calls this only after its own open attempt has left camera non-null.
        if (camera == null) {
            camera = Camera.open();
        }

        // The flash mode is set through a fresh Parameters object and written back with
        // setParameters. Changing the object alone has no effect on the camera.
        Camera.Parameters parameters = camera.getParameters();

        if (enabled) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            try {
                camera.setPreviewTexture(new SurfaceTexture(0));
            } catch (IOException e) {
            }
            camera.startPreview();
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            // The preview is stopped before release, and the field is cleared, so the next call
            // opens a new Camera rather than using a released one.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        return;
    }


    /**
     * Loads the launchable installed apps in the background and shows them in the apps grid.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // Executes whenever publishProgress is called from doInBackground
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This method runs in a background thread
            List<ApplicationInfo> allApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            List<ApplicationInfo> filteredApps = new ArrayList<>();

            for (ApplicationInfo app : allApps) {
                // Each package is checked in its own try block, so one package that throws is
                // printed and skipped rather than aborting the whole scan.
                try {
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(app.packageName);
                    if (launchIntent != null) {
                        filteredApps.add(app);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both fields are written on the background thread and read in onPostExecute on the UI
            // thread. AsyncTask runs onPostExecute only after doInBackground returns.
            installedApps = filteredApps;
            appsAdapter = new AppsAdapter(context, installedApps);

            return null;
        }

        @Override
        protected void onCancelled() {
            // Runs on the UI thread after cancel() is called
            // Does not call onPostExecute
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground

            appsGrid.setAdapter(appsAdapter);
            super.onPostExecute(result);
        }
    }

    /**
     * Shows one grid cell per ApplicationInfo, with the app's label and icon. A tap launches the
     * app and collapses the panel.
     */
    public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {

        public List<ApplicationInfo> apps;
        /**
         * The adapter keeps its own PackageManager from the context it was given, separate from
         * the outer adapter's field of the same name.
         */
        public PackageManager packageManager;

        public AppsAdapter(Context context, List<ApplicationInfo> apps) {
            this.apps = apps;
            this.packageManager = context.getPackageManager();
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // Label and icon are loaded from the PackageManager on every bind on the UI thread,
            // and nothing is cached between binds.
            ApplicationInfo app = apps.get(position);
            // NotificationService.instance is read when the row is bound. The click later
            // collapses the bar through that captured reference.
            NotificationService notificationService = NotificationService.instance;

            // Set app name and icon
            holder.appNameText.setText(app.loadLabel(packageManager));
            holder.appIconView.setImageDrawable(app.loadIcon(packageManager));

            // Handle item click
            holder.itemLayout.setOnClickListener(v -> {
                // Get the ApplicationInfo object for the clicked item
                ApplicationInfo appInfo = apps.get(position);

                // Get the launch intent for the app
                Intent launchIntent = packageManager.getLaunchIntentForPackage(appInfo.packageName);

                // An app can lose its launch intent after the scan, for example if it is disabled.
                // In that case nothing starts, but the panel still collapses.
                if (launchIntent != null) {
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }

                notificationService.collapseBar();
            });
        }

        @Override
        public int getItemCount() {
            // The size comes from the list passed in. An empty result gives an empty grid, not an
            // error.
            return apps.size();
        }

        /**
         * Looks up the name, icon and clickable row views once per inflated cell, so each bind
         * only sets values and does not search the view tree.
         */
        public class AppViewHolder extends RecyclerView.ViewHolder {
            public TextView appNameText;
            public ImageView appIconView;
            public LinearLayout itemLayout;
            public AppViewHolder(View itemView) {
                super(itemView);
                appNameText = itemView.findViewById(R.id.app_name);
                appIconView = itemView.findViewById(R.id.app_icon);
                itemLayout = itemView.findViewById(R.id.lnl_noti);
            }
        }
    }
}
