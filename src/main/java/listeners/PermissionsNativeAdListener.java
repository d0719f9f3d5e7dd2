package listeners;

import com.google.android.gms.ads.AdListener;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;

/**
 * Subclasses AdListener without overrides; the activity is not kept.
 */
public class PermissionsNativeAdListener extends AdListener {
    /**
     * The activity argument is dropped; every ad event keeps AdListener's default handling.
     */
    public PermissionsNativeAdListener(MainPermissionsActivity activity) {
    }
}
