package app.common;

import com.google.android.gms.ads.VideoController;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

/**
 * Video lifecycle callback of the main screen's native ad; the ad stays in place when its video
 * ends.
 */
public class MainVideoCallback extends VideoController.VideoLifecycleCallbacks {
    /**
     * Held for the main screen's use; onVideoEnd does not read it.
     */
    public final StatusBarMainActivity activity;

    public MainVideoCallback(StatusBarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        // Only the base behaviour runs, so nothing reloads or hides the ad at video end.
        super.onVideoEnd();
    }
}
