package app.common;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.SatusbarFrameActivity;

/**
 * Subclasses s3.a_2 without overrides; the activity is not kept.
 */
public class FrameAdCallback extends s3.a_2 {
    public FrameAdCallback(SatusbarFrameActivity activity) {
    }
}
