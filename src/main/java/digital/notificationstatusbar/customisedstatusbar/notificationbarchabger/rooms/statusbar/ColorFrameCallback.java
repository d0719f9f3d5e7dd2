package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import adcallback.AdCallback;

public class ColorFrameCallback extends AdCallback {
    public final ColorFrameActivity.AdLoadCallback.LoadedAction owner;

    @Override
    public void onAdDismissed() {
        // After the ad is dismissed, the owning activity loads ads again.
        ColorFrameActivity activity = this.owner.parent.activity;
        activity.loadAds();
    }

    @Override
    public void onAdShown() {
    }

    public ColorFrameCallback(ColorFrameActivity.AdLoadCallback.LoadedAction owner) {
        this.owner = owner;
    }
}
