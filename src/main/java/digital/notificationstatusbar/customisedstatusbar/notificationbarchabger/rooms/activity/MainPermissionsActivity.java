/*
 * Walks the user through granting draw-over-apps, modify-system-settings, and camera plus storage
 * access, then opens MainActivity once all of them are held. onCreate loads one native ad, wires
 * the three switches and sets up the grant button, which opens the two settings screens and asks
 * for the runtime permissions. Results come back through onActivityResult,
 * onRequestPermissionsResult and onResume. Each of these adds permissionPoints to progress for a
 * newly granted item and calls proceedIfReady. proceedIfReady checks the score and the live
 * permission state before it launches MainActivity and finishes.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import a4.i0_2;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.z6_2;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import listeners.CameraSwitchListener;
import listeners.DrawOverlaySwitchListener;
import listeners.PermissionsAdsInitListener;
import listeners.PermissionsNativeAdListener;
import listeners.PermissionsNativeAdLoadedListener;
import listeners.WriteSettingsSwitchListener;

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

public class MainPermissionsActivity extends AppCompatActivity {

    public SwitchCompat drawOverlaySwitch;
    public SwitchCompat writeSettingsSwitch;
    public SwitchCompat cameraSwitch;
    /**
     * Points added to progress for each granted item. onCreate raises this to 33 on API 23, so
     * three grants give 99 there and 75 elsewhere, which matches the two thresholds in
     * proceedIfReady.
     */
    public int permissionPoints = 25;
    /**
     * Running score of granted items. It only ever increases and starts at 0 for each new instance
     * of the activity.
     */
    public int progress = 0;
    public RelativeLayout bottomAdLayout;
    public CardView nativeAdCard;
    public LinearLayout nativeAdContainer;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_permission);
        bottomAdLayout = findViewById(R.id.rl_ads_bottom);

        nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The ad SDK's start-up callback goes to PermissionsAdsInitListener, which is given this
        // activity.
        MobileAds.initialize(this, new PermissionsAdsInitListener(this));

        // Builds the native ad loader and requests one ad
        String nativeAdUnitId = SplashActivity.nativeAdUnitId;
        // The native ad loader builder is made from the shared client object. Each setup step
        // below catches RemoteException on its own, so a failing step is logged and the later
        // steps still run.
        me clientApi = ne.f.b;
        q7_2 adLoaderBuilder = new z6_2(clientApi, this, nativeAdUnitId, new uc()).d(this, false);
        PermissionsNativeAdLoadedListener nativeAdLoadedListener = new PermissionsNativeAdLoadedListener(this);
        try {
            adLoaderBuilder.Y2(new jm(nativeAdLoadedListener));
        } catch (RemoteException e) {
            i0_2.k("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts with sound on.
        videoOptionsBuilder.startMuted = false;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            // The native ad options carry the video options built just above.
            adLoaderBuilder.Q1(new qh(4, false, -1, false, 1, new jf(videoOptions), false, 0));
        } catch (RemoteException e) {
            i0_2.k("Failed to specify native ad options", e);
        }
        PermissionsNativeAdListener nativeAdListener = new PermissionsNativeAdListener(this);
        try {
            adLoaderBuilder.x3(new ud(nativeAdListener));
        } catch (RemoteException e) {
            i0_2.k("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building the loader fails, a fallback AdLoader is made so the load call below
            // still has an object to call on.
            adLoader = new AdLoader(this, adLoaderBuilder.a(), ce.a);
        } catch (RemoteException e) {
            i0_2.h("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new h9_2(new i9_2()), ce.a);
        }
        ve requestBuilder = new ve();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        we adRequest = new we(requestBuilder);
        try {
            // Sends the single ad request. A failure is only logged and the rest of onCreate goes
            // on, so the permission screen still works without an ad.
            adLoader.c.J3(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            i0_2.h("Failed to load ad.", e);
        }

        final ImageView imageView = findViewById(R.id.img_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        drawOverlaySwitch = findViewById(R.id.checkDraw);
        writeSettingsSwitch = findViewById(R.id.checkwrite);
        cameraSwitch = findViewById(R.id.checkCamera);

        findViewById(R.id.btnGrantPermission).setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // The overlay settings screen opens only when the permission is not yet held, and
                // its result comes back to onActivityResult under request code 101.
                if (!Settings.canDrawOverlays(getApplicationContext())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(getApplicationContext())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 101);
                        }
                    }
                }

                // The write-settings screen uses request code 3001. When both permissions are
                // missing, both settings screens are started from the same tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(getApplicationContext())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 3001);
                    }
                }
                // The camera and storage request goes out on every tap, whatever the state of the
                // other two items. Its result arrives in onRequestPermissionsResult under code
                // 201.
                requestRuntimePermissions();

            }
        });
        // Below API 23 the activity opens MainActivity straight away and finishes, without wiring
        // the switch listeners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 exactly, each item is worth 33 instead of 25.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                permissionPoints = 33;
            }
            // The checked-change listeners are also reached when onResume or the result handlers
            // call setChecked and change a switch's state.
            drawOverlaySwitch.setOnCheckedChangeListener(new DrawOverlaySwitchListener(this));

            writeSettingsSwitch.setOnCheckedChangeListener(new WriteSettingsSwitchListener(this));
            cameraSwitch.setOnCheckedChangeListener(new CameraSwitchListener(this));
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each block counts an item only while its switch is still unchecked. Returning to this
        // screen therefore does not add the same points again; the switch is checked and locked
        // once it is counted. The camera item counts only when both camera and storage are
        // granted.
        if (!cameraSwitch.isChecked()) {
            if (ContextCompat.checkSelfPermission(MainPermissionsActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainPermissionsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                progress = progress + permissionPoints;
                cameraSwitch.setChecked(true);
                cameraSwitch.setEnabled(false);
            }
        }

        if (Settings.System.canWrite(this)) {
            if (!writeSettingsSwitch.isChecked()) {
                progress = progress + permissionPoints;
                writeSettingsSwitch.setChecked(true);
                writeSettingsSwitch.setEnabled(false);
            }
        }

        if (Settings.canDrawOverlays(this)) {
            if (!drawOverlaySwitch.isChecked()) {
                progress = progress + permissionPoints;
                drawOverlaySwitch.setChecked(true);
                drawOverlaySwitch.setEnabled(false);
            }
        }


        // Runs after the three checks, so a grant made in system settings while the user was away
        // can finish this screen on return.
        proceedIfReady();
    }

    /**
     * Asks for storage and camera together under request code 201. The list always holds these two
     * entries, so the request always goes out.
     */
    public void requestRuntimePermissions() {
        ArrayList<String> permToRequest = new ArrayList<String>();
        permToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permToRequest.add(Manifest.permission.CAMERA);
        if (!permToRequest.isEmpty()) {
            requestPermissions(permToRequest.toArray(new String[0]), 201);
        }

    }


    /**
     * Moves on only when the score passes the threshold and every permission is held at this
     * moment. On API 23 the score must exceed 66, so two grants of 33 (66) are not enough but
     * three (99) are. On other versions it must reach 75, which takes three grants of 25.
     */
    public final void proceedIfReady() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            if (progress > 66) {
                if (ContextCompat.checkSelfPermission(MainPermissionsActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainPermissionsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (Settings.canDrawOverlays(this) && Settings.System.canWrite(this)) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }
            }
        } else {
            if (progress >= 75) {
                if (ContextCompat.checkSelfPermission(MainPermissionsActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainPermissionsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (Settings.canDrawOverlays(this) && Settings.System.canWrite(this)) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case checks the actual permission again instead of using resultCode. A grant adds
        // points and locks the switch; a refusal unchecks the switch and enables it again so the
        // user can retry.
        switch (requestCode) {

            case 3001:
                if (Settings.System.canWrite(this)) {
                    progress = progress + permissionPoints;
                    writeSettingsSwitch.setEnabled(false);
                    proceedIfReady();
                } else {
                    writeSettingsSwitch.setChecked(false);
                    writeSettingsSwitch.setEnabled(true);
                }
                break;
            case 101:
                if (Settings.canDrawOverlays(this)) {
                    progress = progress + permissionPoints;
                    drawOverlaySwitch.setEnabled(false);
                    proceedIfReady();
                } else {
                    drawOverlaySwitch.setChecked(false);
                    drawOverlaySwitch.setEnabled(true);
                }
                break;


            // Request code 401 is accepted and does nothing.
            case 401:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 201:
                // Android returns an empty result when the request is interrupted. That result is
                // ignored here and leaves the switch as it is.
                if (grantResults.length == 0) {
                    break;
                }
                int succCount = 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        succCount++;
                    }
                }
                // Points are given only when both permissions come back granted. For example,
                // camera granted and storage denied gives succCount 1, and the switch is
                // unchecked.
                if (succCount == 2) {
                    progress = progress + permissionPoints;
                    cameraSwitch.setEnabled(false);
                    proceedIfReady();
                } else {
                    cameraSwitch.setChecked(false);
                    cameraSwitch.setEnabled(true);
                }
                break;
        }
    }


}
