/*
 * Completion callback for the Mobile Ads initialization started from the notification colour
 * screen. Its constructor and callback bodies are both empty, so finishing initialization changes
 * no state here.
 */
package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.NotificationColorActivity;

/**
 * Ignores the initialization status; the activity is not kept.
 */
public class ColorAdsInitListener implements OnInitializationCompleteListener {
    public ColorAdsInitListener(NotificationColorActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
