package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ServiceStarter;
import app.common.StatusBarPrefs;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.LightnessSlider;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows one frame (extra "ItemImage" = its asset name) and lets the user pick a tint for it;
 * applying stores the tint and the frame with type FRAME and restarts the overlay service.
 */
public class ColorFrameActivity extends AppCompatActivity {
    public StatusBarPrefs prefs;
    public String frameName;
    public ImageView framePreview;
    public ColorPickerView colorPickerView;
    public InterstitialAd interstitialAd;

    /**
     * Called from onCreate and again after each dismissal; each call loads one interstitial.
     */
    public final void loadAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        AdRequest config = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, SplashActivity.interstitialAdUnitId, config, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On load failure the reference is cleared, so applying shows no interstitial.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // Kept so applyFrameColor can show it.
                interstitialAd = loadedAd;
                // The dismiss callback leads back to this activity, which then loads the next ad.
                loadedAd.setFullScreenContentCallback(new ColorFrameCallback(new AdLoadCallback(ColorFrameActivity.this).new LoadedAction()));
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_color_frame);
        prefs = new StatusBarPrefs(this);
        // Without the extra the name is null, and the preview path then holds the text "null".
        frameName = getIntent().getStringExtra("ItemImage");

        framePreview = findViewById(R.id.iv_frame_preview);
        colorPickerView = findViewById(R.id.color_picker_view);
        LightnessSlider lightnessSlider = findViewById(R.id.v_lightness_slider);
        lightnessSlider.setColorPicker(colorPickerView);
        // Frame images are read from the app's assets under frame/, with a .png suffix.
        Glide.with(this).load(Uri.parse("file:///android_asset/frame/" + frameName + ".png")).into(framePreview);

        // A stored tint of 0 means none: the preview stays untinted and the picker starts at white.
        int frameColor = prefs.getFrameColor();
        if (frameColor != 0) {
            framePreview.setColorFilter(frameColor);
        }
        colorPickerView.setColor(frameColor != 0 ? frameColor : Color.WHITE);
        colorPickerView.addOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Only the preview changes; nothing is stored until apply.
                framePreview.setColorFilter(color);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_apply_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFrameColor();
            }
        });
        loadAds();
    }

    public void applyFrameColor() {
        // Tint, type and frame are written before the service starts, so it draws the tinted frame.
        prefs.setFrameColor(colorPickerView.getSelectedColor());
        // apply updates the in-memory preferences at once, so the service sees the type even
        // before the disk write ends.
        prefs.editor.putString("key_type", "FRAME");
        prefs.editor.apply();
        prefs.setFrameImage(frameName);
        ServiceStarter.startServiceCompat(new Intent(this, StatusBarServices.class), this);
        // The interstitial shows only if one finished loading; its dismissal loads the next one.
        if (interstitialAd != null) {
            // Shown after the service is started, so the frame is applied whether or not an ad
            // appears.
            interstitialAd.show(this);
        }
    }

    /** Holds the activity for the interstitial's load callback. */
    public static class AdLoadCallback {
        /**
         * The ad callbacks reach the activity through this field.
         */
        public final ColorFrameActivity activity;

        public AdLoadCallback(ColorFrameActivity activity) {
            this.activity = activity;
        }

        /** Leads the interstitial's dismiss callback back to the activity. */
        public class LoadedAction {
            /**
             * The dismiss callback reaches the activity through parent.activity.
             */
            public final AdLoadCallback parent = AdLoadCallback.this;
        }
    }
}
