/*
 * Stores the application's base context in a static field during onCreate, so code without a
 * context of its own can reach system services.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import android.app.Application;

import android.content.Context;

public class NotificationApp extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getBaseContext();
    }
}
