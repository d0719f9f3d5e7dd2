/*
 * A FrameLayout that clips its children to a rectangle whose four corners each have their own
 * radius. The radii are read in pixels from XML attributes and can be changed later through the
 * setters. Every draw builds the clip path afresh from the current fields, so a setter only has to
 * store the value and invalidate.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

public class Rounded extends FrameLayout {
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float topLeftRadius;
    public float topRightRadius;

    public Rounded(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A missing attribute gives radius 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Rounded, 0, 0);
        this.topLeftRadius = array.getDimension(R.styleable.Rounded_topLeftRadius, 0.0F);
        this.topRightRadius = array.getDimension(R.styleable.Rounded_topRightRadius, 0.0F);
        this.bottomLeftRadius = array.getDimension(R.styleable.Rounded_bottomLeftRadius, 0.0F);
        this.bottomRightRadius = array.getDimension(R.styleable.Rounded_bottomRightRadius, 0.0F);
        array.recycle();
        // A software layer, because clipPath is not supported on hardware-accelerated canvases
        // on older Android versions.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Saving here and restoring to this count after the children are drawn keeps the clip from
        // applying to anything drawn later on this canvas.
        int saveCount = canvas.save();
        Path path = new Path();
        float topLeft = this.topLeftRadius;
        float topRight = this.topRightRadius;
        float bottomRight = this.bottomRightRadius;
        float bottomLeft = this.bottomLeftRadius;
        // Radii go in x,y pairs in clockwise corner order: top-left, top-right, bottom-right,
        // bottom-left. Both values in a pair are equal, so every corner is circular.
        path.addRoundRect(new RectF(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight()), new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        canvas.clipPath(path);
        // Only the children are clipped; the layout's own background is drawn before dispatchDraw
        // and keeps square corners.
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * The setters take pixels, the same unit getDimension produced in the constructor, and
     * invalidate so the next dispatchDraw uses the new radius.
     */
    public void setBottomLeftCornerRadius(float radius) {
        this.bottomLeftRadius = radius;
        this.invalidate();
    }

    public void setBottomRightCornerRadius(float radius) {
        this.bottomRightRadius = radius;
        this.invalidate();
    }

    public void setTopLeftCornerRadius(float radius) {
        this.topLeftRadius = radius;
        this.invalidate();
    }

    public void setTopRightCornerRadius(float radius) {
        this.topRightRadius = radius;
        this.invalidate();
    }
}
