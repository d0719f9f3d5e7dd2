/*
 * Applies a GIF chosen in the list. When the status bar switch is on, it stores GIF as the overlay
 * type and the file name under key_gif, then starts the status bar service. When the switch is
 * off, it only shows a toast asking the user to enable it.
 */
package app.common;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarServices;

public class GifSelectListener implements View.OnClickListener {

    public final GifAdapter adapter;

    public final GifItem item;

    public GifSelectListener(GifAdapter adapter, GifItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.prefs.isSwitchEnabled()) {
            Intent go = new Intent(adapter.context, StatusBarServices.class);

            // GIF matches a case in OverlaySetupTask, which appends ".gif" to the key_gif value
            // and loads it from assets/gif.
            adapter.prefs.editor.putString("key_type", "GIF");
            adapter.prefs.editor.apply();

            adapter.prefs.editor.putString("key_gif", item.fileName);
            adapter.prefs.editor.apply();

            // Uses the same version split as the frame listener: a direct foreground start from
            // API 26, and ServiceStarter below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                adapter.context.startForegroundService(go);
            } else {
                ServiceStarter.startServiceCompat(go, adapter.context);
            }
        } else {
            Toast.makeText(adapter.context, "Please Enable Status Bar first", Toast.LENGTH_SHORT).show();
        }

    }

}
