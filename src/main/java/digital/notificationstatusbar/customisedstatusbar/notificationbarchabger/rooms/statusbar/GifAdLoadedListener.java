package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import adcallback.AdCallback;

public class GifAdLoadedListener extends AdCallback {
    public final StatusGifActivity.AdLoadCallback.LoadedAction owner;

    public GifAdLoadedListener(StatusGifActivity.AdLoadCallback.LoadedAction owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissed() {
        // After the ad is dismissed, the owning activity loads ads again.
        StatusGifActivity activity = this.owner.parent.activity;
        activity.loadAds();
    }

    @Override
    public void onAdShown() {
    }
}
