// Stands in for the QuadFlask colour picker view (com.flask.colorpicker, not served): a plain view
// that draws a hue/saturation wheel, holds the picked colour and reports each change to its
// listeners. Written from the app's callers; only the members they use.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /** Told the new colour (alpha included) after every change. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /**
     * The library's setColor takes a second flag that decides whether listeners are told; this one
     * always tells them, through changed().
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        changed();
    }

    public float getLightness() {
        return hsv[2];
    }

    public void setLightness(float lightness) {
        hsv[2] = Math.max(0f, Math.min(1f, lightness));
        changed();
    }

    public float getAlphaValue() {
        return alpha / 255f;
    }

    public void setAlphaValue(float value) {
        alpha = Math.round(Math.max(0f, Math.min(1f, value)) * 255);
        changed();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    private void changed() {
        invalidate();
        int color = getSelectedColor();
        for (OnColorChangedListener listener : new ArrayList<>(listeners)) {
            listener.onColorChanged(color);
        }
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        if (r <= 0) {
            return false;
        }
        // The angle round the centre gives the hue, the distance from it the saturation.
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360f : hue;
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / r);
        changed();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, hsv[2]});
        }
        paint.setShader(new SweepGradient(cx, cy, hues, null));
        canvas.drawCircle(cx, cy, r, paint);
        int grey = Color.HSVToColor(new float[]{0f, 0f, hsv[2]});
        paint.setShader(new RadialGradient(cx, cy, r, grey, grey & 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(null);
        double angle = Math.toRadians(hsv[0]);
        float x = cx + (float) Math.cos(angle) * hsv[1] * r;
        float y = cy + (float) Math.sin(angle) * hsv[1] * r;
        paint.setColor(getSelectedColor() | 0xFF000000);
        canvas.drawCircle(x, y, r / 12f, paint);
    }
}
