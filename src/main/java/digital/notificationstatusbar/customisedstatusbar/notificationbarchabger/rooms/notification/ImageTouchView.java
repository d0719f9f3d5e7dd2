/*
 * One Matrix holds the whole picture transform. placeImage resets it to a centred fill whenever
 * the drawable or view size changes, which discards earlier user moves. onTouchEvent passes every
 * event to the scale detector, then turns single-finger moves into translations. Each change goes
 * through applyMatrix, which sets the matrix, redraws and tells the listener. currentScale tracks
 * the total scale, so pinch limits are kept relative to fillScale.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.notification;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture the user places with one finger (drag) and two fingers (pinch). The
 * picture starts centred and filling the view; pinching scales it between half and five times
 * that size.
 */
public class ImageTouchView extends AppCompatImageView {

    /**
     * Told after each drag or pinch step; nothing needs overriding.
     */
    public interface OnTouchImageViewListener {
        default void onMove() {
        }
    }

    private final Matrix imageMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private OnTouchImageViewListener touchListener;
    /**
     * Scale at which the picture just fills the view; it is the base for the pinch limits.
     */
    private float fillScale = 1f;
    private float currentScale = 1f;
    private float lastX, lastY;
    /**
     * Id of the finger that drags follow; it is invalid between gestures.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public ImageTouchView(Context context) {
        super(context);
        init(context);
    }

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The new total scale is clamped to [0.5, 5] times fillScale, and the step factor
                // is then recomputed from it. For example, with fillScale 2, currentScale 9.5 and
                // a pinch factor of 1.1, the target 10.45 is clamped to 10, so the matrix is
                // scaled by 10 / 9.5 ≈ 1.053 and stops at the limit.
                float target = Math.max(fillScale * 0.5f, Math.min(fillScale * 5f, currentScale * factor));
                factor = target / currentScale;
                currentScale = target;
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        placeImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeImage();
    }

    /**
     * Scales the picture to fill the view (centre crop) and centres it.
     */
    private void placeImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth(), viewHeight = getHeight();
        // Before layout the size is zero, and colour drawables report -1 as their size; placement
        // waits until onSizeChanged or a later drawable supplies real values.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth(), imageHeight = drawable.getIntrinsicHeight();
        // The larger ratio covers both sides. For example, a 1080x200 view and a 540x540 image
        // give max(2, 0.37) = 2, so the image becomes 1080x1080. It is then shifted by (0, -440)
        // to centre it vertically.
        fillScale = Math.max((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        currentScale = fillScale;
        imageMatrix.reset();
        imageMatrix.postScale(fillScale, fillScale);
        imageMatrix.postTranslate((viewWidth - imageWidth * fillScale) / 2f,
                (viewHeight - imageHeight * fillScale) / 2f);
        setImageMatrix(imageMatrix);
    }

    private void applyMatrix() {
        setImageMatrix(imageMatrix);
        invalidate();
        if (touchListener != null) {
            touchListener.onMove();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current when ACTION_MOVE checks
        // it.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // findPointerIndex returns -1 if the followed finger is not in this event, and the
                // move is skipped.
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index), y = event.getY(index);
                // During a pinch no drag is applied, but the last position is still updated below.
                // Otherwise the picture would jump when the pinch ends.
                if (!scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    applyMatrix();
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // When the finger being followed lifts, follow one that stays down.
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // With two fingers down this picks the one that stays. The new finger's
                    // position becomes the base, so the next move does not jump.
                    int other = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of each gesture
        // coming to this view.
        return true;
    }
}
