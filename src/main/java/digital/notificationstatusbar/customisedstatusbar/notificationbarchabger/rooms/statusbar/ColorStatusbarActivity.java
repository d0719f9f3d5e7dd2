package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.common.ColorStatusbarCallback;
import app.common.ServiceStarter;
import app.common.StatusBarPrefs;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

import com.google.android.gms.ads.MobileAds;

/**
 * Lets the user pick one colour for the whole status bar; applying it stores the colour with type
 * COLOR_CODE and restarts the overlay service so it paints that colour.
 */
public class ColorStatusbarActivity extends AppCompatActivity {
    public StatusBarPrefs prefs;
    public ColorPickerView colorPickerView;
    public View colorPreview;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_color_statusbar);
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new ColorStatusbarCallback(this));
        prefs = new StatusBarPrefs(this);

        colorPickerView = findViewById(R.id.color_picker_view);
        LightnessSlider lightnessSlider = findViewById(R.id.v_lightness_slider);
        // With the alpha slider, the chosen colour may be translucent.
        AlphaSlider alphaSlider = findViewById(R.id.v_alpha_slider);
        colorPreview = findViewById(R.id.view_color_preview);
        lightnessSlider.setColorPicker(colorPickerView);
        alphaSlider.setColorPicker(colorPickerView);
        colorPickerView.addOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Only the preview changes; nothing is stored until apply.
                colorPreview.setBackgroundColor(color);
            }
        });
        // Starts from the stored colour, or the app's dark primary colour when none is stored.
        colorPickerView.setColor(StatusBarPrefs.preferences.getInt("key_color", ContextCompat.getColor(this, R.color.colorPrimaryDark)));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_apply_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyColor();
            }
        });
    }

    public void applyColor() {
        // Colour and type are written before the service starts, so it reads the new colour.
        prefs.setColor(colorPickerView.getSelectedColor());
        // apply updates the in-memory preferences at once, so the service started next sees the
        // new type.
        prefs.editor.putString("key_type", "COLOR_CODE");
        prefs.editor.apply();
        ServiceStarter.startServiceCompat(new Intent(this, StatusBarServices.class), this);
    }
}
