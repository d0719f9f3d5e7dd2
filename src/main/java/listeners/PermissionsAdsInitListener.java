package listeners;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;

/**
 * Accepts an x3.b_2 in a and ignores it; the activity is not kept.
 */
public class PermissionsAdsInitListener implements x3.c_2 {
    public PermissionsAdsInitListener(MainPermissionsActivity activity) {
    }

    @Override
    public void a(x3.b_2 status) {

    }
}
