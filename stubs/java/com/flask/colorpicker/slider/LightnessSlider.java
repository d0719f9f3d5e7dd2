// Stands in for the QuadFlask lightness slider (not served): sets the picker's lightness.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class LightnessSlider extends PickerSlider {

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float value() {
        return colorPicker.getLightness();
    }

    @Override
    protected void setValue(float value) {
        colorPicker.setLightness(value);
    }

    @Override
    protected int startColor() {
        return Color.BLACK;
    }

    @Override
    protected int endColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(colorPicker.getSelectedColor(), hsv);
        hsv[2] = 1f;
        return Color.HSVToColor(hsv);
    }
}
