// Stands in for the shared part of the QuadFlask sliders (com.flask.colorpicker.slider, not served):
// a plain horizontal bar tied to a ColorPickerView; a touch sets one value (0..1) on the picker.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

public abstract class PickerSlider extends View {
    protected ColorPickerView colorPicker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
        colorPicker.addOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                invalidate();
            }
        });
        invalidate();
    }

    /** The picker's current value for this slider, 0..1. */
    protected abstract float value();

    protected abstract void setValue(float value);

    /** Colours at the two ends of the bar. */
    protected abstract int startColor();

    protected abstract int endColor();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colorPicker == null || getWidth() == 0) {
            return false;
        }
        setValue(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colorPicker == null) {
            return;
        }
        float h = getHeight();
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor(), endColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(0, h / 4, getWidth(), h * 3 / 4, paint);
        paint.setShader(null);
        paint.setColor(0xFF000000);
        canvas.drawCircle(value() * getWidth(), h / 2, h / 3, paint);
    }
}
