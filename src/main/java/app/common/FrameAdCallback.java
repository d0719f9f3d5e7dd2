package app.common;

import com.google.android.gms.ads.AdListener;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.SatusbarFrameActivity;

/**
 * Subclasses AdListener without overrides; the activity is not kept.
 */
public class FrameAdCallback extends AdListener {
    public FrameAdCallback(SatusbarFrameActivity activity) {
    }
}
