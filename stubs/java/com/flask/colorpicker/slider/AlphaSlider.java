// Stands in for the QuadFlask alpha slider (not served): sets the picker's opacity.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.util.AttributeSet;

public class AlphaSlider extends PickerSlider {

    public AlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float value() {
        return colorPicker.getAlphaValue();
    }

    @Override
    protected void setValue(float value) {
        colorPicker.setAlphaValue(value);
    }

    @Override
    protected int startColor() {
        return colorPicker.getSelectedColor() & 0x00FFFFFF;
    }

    @Override
    protected int endColor() {
        return colorPicker.getSelectedColor() | 0xFF000000;
    }
}
