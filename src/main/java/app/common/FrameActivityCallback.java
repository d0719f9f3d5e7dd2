package app.common;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.SatusbarFrameActivity;

/**
 * Accepts an x3.b_2 in a and ignores it; the activity is not kept.
 */
public class FrameActivityCallback implements x3.c_2 {
    public FrameActivityCallback(SatusbarFrameActivity activity) {
    }

    @Override
    public void a(x3.b_2 ad) {

    }
}
