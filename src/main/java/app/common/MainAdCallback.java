package app.common;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

/**
 * Subclasses s3.a_2 without overrides; the activity is not kept.
 */
public class MainAdCallback extends s3.a_2 {
    public MainAdCallback(StatusBarMainActivity activity) {
    }
}
