package listener;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import database.DataSnapshot;
import database.DatabaseError;
import database.ValueEventListener;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.StartActivity;

/**
 * Gets the database root for the splash: keeps its three ad unit ids (the root's children named
 * after the fields that hold them), then opens StartActivity and ends the splash. When the read
 * fails the app goes on without ids.
 */
public class SplashValueListener implements ValueEventListener {
    /**
     * The splash to leave once the read ends; openStart starts the next screen from it and
     * finishes it.
     */
    public final Activity activity;

    public SplashValueListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each field is overwritten even when its child is absent, so a missing id becomes null
        // and no earlier value is kept.
        SplashActivity.bannerAdUnitId = text(snapshot.child("bannerAdUnitId"));
        SplashActivity.interstitialAdUnitId = text(snapshot.child("interstitialAdUnitId"));
        SplashActivity.nativeAdUnitId = text(snapshot.child("nativeAdUnitId"));
        openStart();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.w("SplashValueListener", "Reading the ad unit ids failed: " + error.getMessage());
        // A failed read still leaves the splash, so the user is not held there without ids.
        openStart();
    }

    /** The child's value as text; null when the child is absent. */
    private static String text(DataSnapshot child) {
        Object value = child.getValue();
        // Values that are not strings are turned into text too; a stored number 5 gives "5".
        return value != null ? String.valueOf(value) : null;
    }

    private void openStart() {
        // A splash the user has already left opens nothing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.startActivity(new Intent(activity, StartActivity.class));
        // Finishing after the start keeps the splash out of the back stack, so back from
        // StartActivity does not return to it.
        activity.finish();
    }
}
