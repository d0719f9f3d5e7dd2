/*
 * Gives the main activity a listener for Mobile Ads initialization whose callback has an empty
 * body, so completion starts no further work.
 */
package app.common;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

/**
 * Ignores the initialization status; the activity is not kept.
 */
public class MainActivityCallback implements OnInitializationCompleteListener {
    public MainActivityCallback(StatusBarMainActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
