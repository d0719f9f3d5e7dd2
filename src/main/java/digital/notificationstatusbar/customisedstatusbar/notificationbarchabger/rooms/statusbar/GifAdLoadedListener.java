/*
 * Reloads ads in the owning StatusGifActivity after a full-screen ad is dismissed, reaching it
 * through the LoadedAction owner's parent. Showing an ad does nothing.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import com.google.android.gms.ads.FullScreenContentCallback;

public class GifAdLoadedListener extends FullScreenContentCallback {
    public final StatusGifActivity.AdLoadCallback.LoadedAction owner;

    public GifAdLoadedListener(StatusGifActivity.AdLoadCallback.LoadedAction owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Each dismissal starts one new loadAds call.
        StatusGifActivity activity = this.owner.parent.activity;
        activity.loadAds();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
