package app.common;

import com.google.android.gms.ads.AdListener;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

/**
 * Subclasses AdListener without overrides; the activity is not kept.
 */
public class MainAdCallback extends AdListener {
    public MainAdCallback(StatusBarMainActivity activity) {
    }
}
