/*
 * Completion callback for the Mobile Ads initialization started from the permissions screen. Its
 * constructor and callback bodies are both empty, so finishing initialization changes no state and
 * starts nothing.
 */
package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;

/**
 * Ignores the initialization status; the activity is not kept.
 */
public class PermissionsAdsInitListener implements OnInitializationCompleteListener {
    public PermissionsAdsInitListener(MainPermissionsActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
