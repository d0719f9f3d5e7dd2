/*
 * Serves as the launch menu. onCreate colours the status bar, loads a banner and an interstitial
 * ad, records the screen size in default preferences and asks for permissions. It also wires two
 * image buttons to StatusBarMainActivity and NotificationbarMainActivity. interstitialAd stays
 * null until the load callback stores it and is reset to null on failure, and the status bar
 * button shows it only when set. onRequestPermissionsResult follows the runtime request by opening
 * the system screens for write settings and overlays when either is still off.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {
    public Context context;
    public AdView adView;
    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;
    /**
     * Banner width is passed in dp as widthPixels divided by density: 1080 pixels at density 2.75
     * gives 392.7, cut to 392 by the int cast. Ad unit ids come from static fields on
     * SplashActivity.
     */
    public final void loadAds() {
        // The completion callback is empty, so the banner and interstitial requests below are sent
        // without waiting for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(SplashActivity.bannerAdUnitId);
        adContainer.addView(adView);


        final AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        final AdRequest adRequest2 = new AdRequest(new AdRequest.Builder());
        // Load the interstitial ad
        runOnUiThread(new Runnable() {
            // loadAds runs from onCreate on the main thread, so runOnUiThread executes this at
            // once rather than posting it.
            public void run() {

                InterstitialAd.load(MainActivity.this, SplashActivity.interstitialAdUnitId, adRequest2,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Writes the activity's field, so after a failed load the click
                                // handler has nothing to show.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                MainActivity.this.interstitialAd = interstitialAd;
                                // The this passed here is the anonymous load callback, not the
                                // activity.
                                MainActivity.this.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
                            }
                        });
            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, and exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_main);
        context = this;
        getSharedPreferences("notification_bar", Context.MODE_PRIVATE);

        // Must follow setContentView, because loadAds looks up ad_view_container in activity_main.
        loadAds();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Written to the default preferences file, not notification_bar, and committed
        // synchronously; both values are raw pixels.
        SharedPreferences.Editor default_shared_preferences_editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        default_shared_preferences_editor.putInt("screenWidth", width);
        default_shared_preferences_editor.putInt("screenHeight", height);
        default_shared_preferences_editor.commit();
        if (!hasPermissions()) {
            String[] permissions = new String[]{"android.permission.WRITE_SETTINGS", "android.permission.CAMERA", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.WRITE_EXTERNAL_STORAGE"};
            // Request code 200 is the one onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, permissions, 200);
        } else {
            hasPermissions();
        }

        ImageView btn_stutusbar = findViewById(R.id.btn_stutusbar);
        btn_stutusbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, StatusBarMainActivity.class);
                MainActivity.this.startActivity(i);
                // StatusBarMainActivity is started first and the interstitial is shown afterwards,
                // only if one has loaded.
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                }
            }
        });
        ImageView btn_notification_bar = findViewById(R.id.btn_notification);
        btn_notification_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, NotificationbarMainActivity.class));
            }
        });
    }

    /**
     * Returns true only when all three of WRITE_SETTINGS, CAMERA and SYSTEM_ALERT_WINDOW are
     * granted; WRITE_EXTERNAL_STORAGE, though requested in onCreate, is not part of this check.
     */
    public final boolean hasPermissions() {
        // WRITE_SETTINGS and SYSTEM_ALERT_WINDOW cannot be granted through the
        // runtime dialog, so on API 23 and later this can stay false and the request repeats on
        // each launch.
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.SYSTEM_ALERT_WINDOW") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, so the follow-up screens open
        // only after a real answer.
        if (requestCode == 200 && grantResults.length > 0) {
            // The two checks run independently, so on API 23 and later both settings screens can
            // be started one after the other, the overlay screen on top.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getApplicationContext())) {
                startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + getPackageName())), 200);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getApplicationContext())) {
                startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 200);
            }
        }
    }
}
