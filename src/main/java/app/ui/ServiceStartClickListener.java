package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.common.ServiceStarter;
import app.fragment.GifFragment$SelectionCallback;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;

/**
 * Saves the chosen GIF position with ImageType 0 and restarts the notification service.
 */
public class ServiceStartClickListener implements View.OnClickListener {
    public final GifAdapter adapter;
    public final int position;

    public ServiceStartClickListener(GifAdapter bVar, int i) {
        this.adapter = bVar;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        GifAdapter.GifCallback listener = this.adapter.listener;
        int position = this.position;
        GifFragment$SelectionCallback callback = (GifFragment$SelectionCallback) listener;
        Intent intent = new Intent(callback.this$0.g(), NotificationService.class);
        callback.this$0.editor.putString("Gif", "gif");
        callback.this$0.editor.putInt("pos", position);
        callback.this$0.editor.putInt("ImageType", 0);
        // The values are committed synchronously before the service restarts, so it can read the
        // new choice.
        callback.this$0.editor.commit();
        callback.this$0.adapter.a.b();
        callback.this$0.g().stopService(new Intent(callback.this$0.g(), NotificationService.class));
        callback.this$0.g().startService(new Intent(callback.this$0.g(), NotificationService.class));
        int sdkInt = Build.VERSION.SDK_INT;
        Activity activity = callback.this$0.g();
        // From API 26 a background-started service must be a foreground service, so the intent is
        // started with startForegroundService there.
        if (sdkInt >= 26) {
            activity.startForegroundService(intent);
        } else {
            ServiceStarter.start(intent, activity);
        }
    }
}
