/*
 * Hosts the on/off switch for the status bar overlay service, three buttons leading to the colour,
 * frame and gif screens, and a native ad. onCreate first starts the native ad load, then syncs the
 * switch with whether StatusBarServices is running. Only afterwards does it attach the switch
 * listener, so the initial setChecked calls save nothing and start nothing. Toggling writes
 * switch_enable to prefs and then either asks for the overlay permission or sends a start command;
 * the service reads that pref, so the write must come first. The navigation buttons check the
 * saved pref, not the running service.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import a4.i0_2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.common.DialogCancelListener;
import app.common.MainActivityCallback;
import app.common.MainAdCallback;
import app.common.MainNativeAdLoader;
import app.common.OverlayPermissionListener;
import app.common.ServiceStarter;
import app.common.StatusBarPrefs;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.z6_2;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;

import app.ads.ce;
import app.ads.jf;
import app.ads.jm;
import app.ads.me;
import app.ads.ne;
import app.ads.qh;
import app.ads.ud;
import app.ads.ve;
import app.ads.we;

public class StatusBarMainActivity extends AppCompatActivity {

    /**
     * onActivityResult handles only results carrying this code, so whatever launches the overlay
     * settings page must pass 101 for the service to start after the grant.
     */
    public int overlayRequestCode = 101;
    public StatusBarPrefs prefs;
    public Context context;
    public SwitchCompat enableSwitch;
    public ImageView colorNextButton, frameNextButton, gifNextButton, backButton;
    public CardView nativeAdCard;
    public FrameLayout adPlaceholder;
    public RelativeLayout adsBottomLayout;

    @Override
    public void onBackPressed() {
        // Unlike the frame and gif screens, back here also finishes the activity after
        // super.onBackPressed().
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_statusbar_main);

        // Initialize ad views
        adsBottomLayout = findViewById(R.id.rl_ads_bottom);
        nativeAdCard = findViewById(R.id.cv_native_ad);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new MainActivityCallback(this));

        // Load native ad
        Context applicationContext = getApplicationContext();
        String adUnitId = SplashActivity.nativeAdUnitId;
        // Unlike the frame screen, the whole ad load here is built on the application context, so
        // the loader does not hold this activity as its context.
        utils.ObjectUtils.checkNotNull(applicationContext, "context cannot be null");
        me clientApi = ne.f.b;
        uc adapterCreator = new uc();
        // Each later step calls into this builder; a RemoteException at any step is logged and
        // only that step is skipped, so the load is still attempted.
        q7_2 loaderBuilder = new z6_2(clientApi, applicationContext, adUnitId, adapterCreator).d(applicationContext, false);
        MainNativeAdLoader nativeAdListener = new MainNativeAdLoader(this);
        try {
            loaderBuilder.Y2(new jm(nativeAdListener));
        } catch (RemoteException e) {
            i0_2.k("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = false;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            loaderBuilder.Q1(new qh(4, false, -1, false, 1, new jf(videoOptions), false, 0));
        } catch (RemoteException e) {
            i0_2.k("Failed to specify native ad options", e);
        }
        MainAdCallback adListener = new MainAdCallback(this);
        try {
            loaderBuilder.x3(new ud(adListener));
        } catch (RemoteException e) {
            i0_2.k("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building throws, the fallback wraps a new i9_2 in h9_2, so adLoader is never null
            // at the load call.
            adLoader = new AdLoader(applicationContext, loaderBuilder.a(), ce.a);
        } catch (RemoteException e) {
            i0_2.h("Failed to build AdLoader.", e);
            i9_2 emptyLoader = new i9_2();
            adLoader = new AdLoader(applicationContext, new h9_2(emptyLoader), ce.a);
        }
        ve requestBuilder = new ve();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        we adRequest = new we(requestBuilder);
        try {
            // The ad arrives later through MainNativeAdLoader and MainAdCallback; a
            // RemoteException here is only logged and setup continues below.
            adLoader.c.J3(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            i0_2.h("Failed to load ad.", e);
        }

        context = this;
        getSharedPreferences("notification_bar", Context.MODE_PRIVATE);

        colorNextButton = findViewById(R.id.li_next);
        backButton = findViewById(R.id.back);
        frameNextButton = findViewById(R.id.liframe_next);
        gifNextButton = findViewById(R.id.ligif_next);
        prefs = new StatusBarPrefs(context);
        enableSwitch = findViewById(R.id.switchEnable);
        // This value is overwritten just below by the running-service check, so the switch ends up
        // showing whether the service runs, not the saved pref.
        enableSwitch.setChecked(prefs.isSwitchEnabled());
        ColorPickerView colorPickerView = findViewById(R.id.color_picker_view);
        AlphaSlider alphaSlider = findViewById(R.id.v_alpha_slider);
        LightnessSlider lightnessSlider = findViewById(R.id.v_lightness_slider);
        boolean serviceRunning = false;
        // Walks the services ActivityManager reports, up to Integer.MAX_VALUE entries, and stops
        // at the first whose class name equals StatusBarServices; an empty list leaves
        // serviceRunning false.
        Iterator<ActivityManager.RunningServiceInfo> it = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (StatusBarServices.class.getName().equals(it.next().service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }
        if (serviceRunning) {
            // A running service is sent another start command, so its onStartCommand rereads the
            // saved type and switch; the switch is shown as on even if the saved pref is off.
            ServiceStarter.startServiceCompat(new Intent(context, StatusBarServices.class), context);
            enableSwitch.setChecked(true);
        } else {
            enableSwitch.setChecked(false);
        }
        // Attached only after both setChecked calls above, so those calls never reach this
        // listener; later user toggles do.
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The pref is written and applied before the service is contacted, because
                // onStartCommand reads switch_enable to decide between scheduling the overlay and
                // stopping.
                prefs.editor.putBoolean("switch_enable", isChecked);
                prefs.editor.apply();
                // Example: switching on under Android 6.0 or later without the overlay grant shows
                // the dialog and starts nothing yet; switching on below 6.0 or with the grant
                // already held, or switching off, goes to startStatusService.
                if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                    // Ask for the overlay permission before starting the service
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    dialogBuilder.setTitle(getResources().getString(R.string.notification_hint));
                    dialogBuilder.setMessage(getResources().getString(R.string.hint_content_window));
                    // Not cancelable, so the back key and outside taps do not close it; only its
                    // two buttons do.
                    dialogBuilder.setCancelable(false);

                    String okText = getResources().getString(R.string.notification_ok);
                    dialogBuilder.setPositiveButton(okText, new OverlayPermissionListener(StatusBarMainActivity.this));

                    String cancelText = getResources().getString(R.string.notification_cancel);
                    dialogBuilder.setNegativeButton(cancelText, new DialogCancelListener(StatusBarMainActivity.this));

                    dialogBuilder.create().show();
                } else {
                    // Also reached when switched off: the service then sees switch_enable false
                    // and takes down its overlay, or stops itself on Android 8.0 and later.
                    startStatusService();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed means this button also finishes the activity.
                onBackPressed();
            }
        });

        colorNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gated on the saved pref rather than on the running service; the two can differ,
                // since onCreate sets the switch from the service scan without saving it.
                if (prefs.isSwitchEnabled()) {
                    Intent intent = new Intent(context, ColorStatusbarActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "Please Enable Status Bar first", Toast.LENGTH_SHORT).show();
                }

            }
        });

        frameNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as the colour button.
                if (prefs.isSwitchEnabled()) {
                    Intent intent = new Intent(context, SatusbarFrameActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "Please Enable Status Bar first", Toast.LENGTH_SHORT).show();
                }
            }
        });
        gifNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as the colour button.
                if (prefs.isSwitchEnabled()) {
                    Intent intent = new Intent(context, StatusGifActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "Please Enable Status Bar first", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the overlay settings page: the switch is already saved as on, so the service
        // starts once the grant is held.
        if (requestCode == overlayRequestCode && Settings.canDrawOverlays(context)) {
            startStatusService();
        }
    }

    /**
     * Used both for switching on and off; StatusBarServices decides what to do from the saved
     * switch_enable value.
     */
    public void startStatusService() {
        ServiceStarter.startServiceCompat(new Intent(context, StatusBarServices.class), context);
    }
}
