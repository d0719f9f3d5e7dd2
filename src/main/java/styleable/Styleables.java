package styleable;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

/**
 * The app's styleable attribute arrays under the names its views use.
 */
public final class Styleables {
    /** util.Rounded's radii: 0 bottom-left, 1 bottom-right, 2 top-left, 3 top-right. */
    public static final int[] ROUNDED = R.styleable.Rounded;

    private Styleables() {
    }
}
