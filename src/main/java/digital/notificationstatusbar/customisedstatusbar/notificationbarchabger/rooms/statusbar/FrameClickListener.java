/*
 * Handles a tap on a frame row. When the status bar switch is on, it opens a dialog with no title
 * that cannot be cancelled, and gives its edit and set buttons listeners bound to this frame's
 * name. When the switch is off, it shows a toast instead.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import app.common.ColorSelectListener;
import app.common.ListEntry;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

public class FrameClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final ListEntry frame;

    @Override
    public void onClick(View view) {
        FrameAdapter adapter = this.adapter;
        FrameAdapter.OnFrameSelectedListener listener = adapter.listener;
        Context context = adapter.context;
        String name = this.frame.name;
        // The cast works only when the adapter was built with this package's FrameSelectListener,
        // which supplies the activity whose prefs and dialog field are used.
        FrameSelectListener selectListener = (FrameSelectListener) listener;
        if (selectListener.activity.prefs.isSwitchEnabled()) {
            SatusbarFrameActivity activity = selectListener.activity;
            (activity.dialog = new Dialog(activity)).requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside touches cannot close the dialog, so it stays open until
            // code dismisses it.
            activity.dialog.setCancelable(false);
            activity.dialog.setContentView(R.layout.dialog_setoredit);
            activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView setButton = activity.dialog.findViewById(R.id.btn_set);
            activity.dialog.findViewById(R.id.btn_edit).setOnClickListener(new ColorSelectListener(activity, name, context));
            // The set button uses app.common.FrameSelectListener, which is a different class from
            // this package's FrameSelectListener.
            setButton.setOnClickListener(new app.common.FrameSelectListener(activity, context, name));
            activity.dialog.show();
        } else {
            Toast.makeText(selectListener.activity.context, "Please Enable Status Bar first", Toast.LENGTH_SHORT).show();
        }
    }

    public FrameClickListener(FrameAdapter adapter, ListEntry frame, int position) {
        this.adapter = adapter;
        this.frame = frame;
    }
}
