package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of MainActivity's interstitial; the load callback leads to the activity.
 */
public class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback owner;

    public InterstitialAdCallback(InterstitialAdLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * The load callback's context must be MainActivity; any other context fails the cast here.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // After the ad is dismissed, the activity loads ads again.
        MainActivity activity = (MainActivity) this.owner.context;
        activity.loadAds();
    }

    /**
     * Nothing is done when the ad appears.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
