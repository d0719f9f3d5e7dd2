/*
 * Handles a tap on a GIF tile. It stores the chosen number as pos, with ImageType 0 and Gif set,
 * and redraws the grid so the check mark moves. It then stops and starts NotificationService.
 * Finally it starts the service again, as a foreground service on Android O and later or through
 * ServiceStarter before that.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.common.ServiceStarter;
import ui.wallpaper.GifFragment;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;

public class ServiceStartClickListener implements View.OnClickListener {
    public final GifAdapter adapter;
    public final int position;

    public ServiceStartClickListener(GifAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GifFragment fragment = this.adapter.listener.fragment();
        Intent intent = new Intent(fragment.getActivity(), NotificationService.class);
        fragment.prefsEditor.putString("Gif", "gif");
        fragment.prefsEditor.putInt("pos", position);
        fragment.prefsEditor.putInt("ImageType", 0);
        // commit writes synchronously, so the values are stored before the grid redraws and the
        // service is restarted.
        fragment.prefsEditor.commit();
        fragment.adapter.notifyDataSetChanged();
        fragment.getActivity().stopService(new Intent(fragment.getActivity(), NotificationService.class));
        fragment.getActivity().startService(new Intent(fragment.getActivity(), NotificationService.class));
        Activity activity = fragment.getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            ServiceStarter.startServiceCompat(intent, activity);
        }
    }
}
