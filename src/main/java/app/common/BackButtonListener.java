/*
 * Routes a view click to the frame activity's back handling, so a tapped on-screen button acts
 * like the system back key.
 */
package app.common;

import android.view.View;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.SatusbarFrameActivity;

public class BackButtonListener implements View.OnClickListener {
    public final SatusbarFrameActivity activity;

    public BackButtonListener(SatusbarFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
