/*
 * Applies a picture frame chosen in the frame activity's dialog. It updates the shared selection,
 * resets the frame tint when the choice changes, and saves FRAME as the overlay type along with
 * the frame name. It then refreshes the list, starts the status bar service and closes the dialog.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.SatusbarFrameActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarServices;

public class FrameSelectListener implements View.OnClickListener {

    public final SatusbarFrameActivity activity;

    public final Context context;

    public final String frameName;

    public FrameSelectListener(SatusbarFrameActivity activity, Context context, String frameName) {
        this.activity = activity;
        this.context = context;
        this.frameName = frameName;
    }

    @Override
    public void onClick(View v) {
        Intent go = new Intent(context, StatusBarServices.class);

        // As in the colour listener, only a change to a different item clears the tint to 0.
        if (ServiceStarter.selectedItem != null && !ServiceStarter.selectedItem.equals(frameName)) {
            activity.prefs.setFrameColor(0);
        }

        ServiceStarter.selectedItem = frameName;

        // FRAME matches a case in OverlaySetupTask's switch, which then loads the PNG named by
        // key_frm_image, the value stored just below.
        activity.prefs.editor.putString("key_type", "FRAME");
        activity.prefs.editor.apply();

        activity.prefs.setFrameImage(frameName);

        activity.frameAdapter.notifyDataSetChanged();

        // From API 26 the foreground start is called directly. Older versions go through
        // ServiceStarter, which below API 28 calls plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(go);
        } else {
            ServiceStarter.startServiceCompat(go, context);
        }

        activity.dialog.dismiss();

    }

}
