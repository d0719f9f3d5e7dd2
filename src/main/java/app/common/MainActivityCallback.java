package app.common;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

/**
 * Accepts an x3.b_2 in a and ignores it; the activity is not kept.
 */
public class MainActivityCallback implements x3.c_2 {
    public MainActivityCallback(StatusBarMainActivity activity) {
    }

    @Override
    public void a(x3.b_2 ad) {

    }
}
