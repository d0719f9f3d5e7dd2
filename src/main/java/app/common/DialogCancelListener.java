/*
 * Supplies a dialog button listener whose click does nothing, so any closing is left to the dialog
 * itself.
 */
package app.common;

import android.content.DialogInterface;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(StatusBarMainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
