/*
 * Reloads ads in the owning ColorFrameActivity after a full-screen ad is dismissed. The activity
 * is reached through the LoadedAction owner's parent.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import com.google.android.gms.ads.FullScreenContentCallback;

public class ColorFrameCallback extends FullScreenContentCallback {
    public final ColorFrameActivity.AdLoadCallback.LoadedAction owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        // Each dismissal starts one new loadAds call, while showing the ad does nothing.
        ColorFrameActivity activity = this.owner.parent.activity;
        activity.loadAds();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public ColorFrameCallback(ColorFrameActivity.AdLoadCallback.LoadedAction owner) {
        this.owner = owner;
    }
}
