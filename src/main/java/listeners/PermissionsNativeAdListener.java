package listeners;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;

/**
 * Subclasses s3.a_2 without overrides; the activity is not kept.
 */
public class PermissionsNativeAdListener extends s3.a_2 {
    public PermissionsNativeAdListener(MainPermissionsActivity activity) {
    }
}
