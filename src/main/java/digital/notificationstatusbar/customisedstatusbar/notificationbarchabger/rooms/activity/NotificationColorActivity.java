/*
 * Lets the user pick two colors, saved under "icon_color" and "se_color" in the "ImagePref"
 * preferences, and shows a banner ad sized to the screen width. onCreate tints the two preview
 * icons with the saved colors and wires each one to a preset color picker. The picker reports back
 * through onColorSelected, where the dialog id decides which key is written. After each save
 * NotificationService is stopped and started again. The eye icon asks a running
 * NotificationService to expand its bar.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import listeners.ColorAdsInitListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

public class NotificationColorActivity extends AppCompatActivity implements com.jaredrummler.android.colorpicker.ColorPickerDialogListener {


    public SharedPreferences prefs;

    public SharedPreferences.Editor prefsEditor;

    public ImageView iconColorView;

    public ImageView selectIconColorView;
    public AdView adView;
    public FrameLayout adContainer;

    public ImageView eyeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_color);
        MobileAds.initialize(this, new ColorAdsInitListener(this));

        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(SplashActivity.bannerAdUnitId);
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The ad width is the screen width in dp. For example, 1080 pixels at density 3.0 gives
        // 360.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // The ad library picks the adaptive banner height for that width in the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


        // The editor kept here is reused by onColorSelected to write both color keys into this
        // same file.
        prefs = getSharedPreferences("ImagePref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        iconColorView = findViewById(R.id.icon_color);
        eyeView = findViewById(R.id.img_eye);
        selectIconColorView = findViewById(R.id.select_icon_color);

        // A value of 0 is read as "no saved color", and an icon with no saved color keeps the tint
        // from its layout.
        final int iconColor = prefs.getInt("icon_color", 0);
        final int seColor = prefs.getInt("se_color", 0);

        NotificationService service = NotificationService.instance;
        // The branches tint each icon whose saved color is non-zero; when both colors are 0,
        // neither icon is touched.
        if (iconColor != 0 && seColor != 0) {
            iconColorView.setColorFilter(iconColor);
            selectIconColorView.setColorFilter(seColor);
        } else if (iconColor != 0) {
            iconColorView.setColorFilter(iconColor);
        } else if (seColor != 0) {
            selectIconColorView.setColorFilter(seColor);
        }

        iconColorView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The picker dialog id is 2 here, and onColorSelected routes the result to
                // "icon_color". The saved color is read again, so a color picked here is kept.
                int iconColor = prefs.getInt("icon_color", 0);
                ColorPickerDialog.Builder builder;
                // With no saved color, the picker opens on a grey resource color; otherwise it
                // opens on the saved color.
                if (iconColor == 0) {
                    builder = ColorPickerDialog.newBuilder();
                    builder.setDialogType(ColorPickerDialog.TYPE_PRESETS);
                    builder.setShowAlphaSlider(false);
                    builder.setDialogId(2);
                    builder.setColor(getResources().getColor(R.color.browser_actions_bg_grey));
                } else {
                    builder = ColorPickerDialog.newBuilder();
                    builder.setDialogType(ColorPickerDialog.TYPE_PRESETS);
                    builder.setShowAlphaSlider(false);
                    builder.setDialogId(2);
                    builder.setColor(iconColor);
                }
                builder.setShowColorShades(true);
                builder.show(NotificationColorActivity.this);
            }
        });

        selectIconColorView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The picker dialog id is 3 here, and onColorSelected routes it to "se_color".
                int seColor = prefs.getInt("se_color", 0);
                ColorPickerDialog.Builder builder;
                // With no saved color, the picker opens on the primary theme color.
                if (seColor == 0) {
                    builder = ColorPickerDialog.newBuilder();
                    builder.setDialogType(ColorPickerDialog.TYPE_PRESETS);
                    builder.setShowAlphaSlider(false);
                    builder.setDialogId(3);
                    builder.setColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    builder = ColorPickerDialog.newBuilder();
                    builder.setDialogType(ColorPickerDialog.TYPE_PRESETS);
                    builder.setShowAlphaSlider(false);
                    builder.setDialogId(3);
                    builder.setColor(seColor);
                }
                builder.setShowColorShades(true);
                builder.show(NotificationColorActivity.this);
            }
        });

        eyeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Does nothing while the service is not running, since NotificationService.instance
                // is then null.
                if (NotificationService.instance != null) {
                    NotificationService.instance.expandBar();
                }
            }
        });
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // The ids 2 and 3 match the builders in onCreate, and any other id is ignored.
        switch (dialogId) {
            case 2:
                iconColorView.setColorFilter(color);
                prefsEditor.putInt("icon_color", color);
                // commit writes synchronously, so the new color is stored before the service is
                // stopped and started again.
                prefsEditor.commit();
                stopService(new Intent(NotificationColorActivity.this, NotificationService.class));// Stopping service.
                startService(new Intent(NotificationColorActivity.this, NotificationService.class));
                break;

            case 3:
                selectIconColorView.setColorFilter(color);
                prefsEditor.putInt("se_color", color);
                prefsEditor.commit();
                stopService(new Intent(NotificationColorActivity.this, NotificationService.class));// Stopping service.
                startService(new Intent(NotificationColorActivity.this, NotificationService.class));
                break;

        }
    }
}
