/*
 * Gives the colour status bar activity a listener for Mobile Ads initialization whose callback has
 * an empty body, so completion starts no further work.
 */
package app.common;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.ColorStatusbarActivity;

/**
 * Ignores the initialization status; the activity passed in is not kept.
 */
public class ColorStatusbarCallback implements OnInitializationCompleteListener {
    public ColorStatusbarCallback(ColorStatusbarActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
