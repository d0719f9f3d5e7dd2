/*
 * Handles a tap on a colour choice in the frame activity's dialog. It records the choice in
 * ServiceStarter's static selection and resets the stored frame tint when the choice changes. It
 * then refreshes the frame list, opens the colour frame screen with the code under "ItemImage" and
 * closes the dialog.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.ColorFrameActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.SatusbarFrameActivity;

public class ColorSelectListener implements View.OnClickListener {
    public final SatusbarFrameActivity activity;
    public final Context context;
    public final String colorCode;


    public ColorSelectListener(SatusbarFrameActivity activity, String colorCode, Context context) {
        this.activity = activity;

        this.colorCode = colorCode;
        this.context = context;

    }

    @Override
    public void onClick(View v) {
        // Switching to a different item sets the saved frame colour to 0. A first selection (null)
        // or tapping the same code again keeps the current tint.
        if (ServiceStarter.selectedItem != null && !ServiceStarter.selectedItem.equals(colorCode)) {
            activity.prefs.setFrameColor(0);
        }
        ServiceStarter.selectedItem = colorCode;
        Intent go = new Intent(context, ColorFrameActivity.class);
        go.putExtra("ItemImage", colorCode);
        activity.frameAdapter.notifyDataSetChanged();
        context.startActivity(go);
        activity.dialog.dismiss();
    }

}
