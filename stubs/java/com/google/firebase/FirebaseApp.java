/*
 * Stand-in for the Firebase client's app object (FirebaseApp, not served): getInstance() gives the
 * default app, checkNotDeleted() checks that it is still usable, options and componentRuntime are
 * its options and components. The options come from the app's string resources, as the real
 * client reads them: "firebase_database_url" (the database URL, a setting pointing at this
 * machine's stub server) and "project_id". The app's context is the process's application.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final FirebaseOptions options;
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        this.options = new FirebaseOptions(string(context, "firebase_database_url"), string(context, "project_id"));
        this.componentRuntime = new ComponentRuntime();
    }

    /**
     * The real getInstance throws when no default app was initialized; this stub builds one on
     * first call.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(currentApplication());
        }
        return instance;
    }

    /** The app is never deleted in this stand-in, so it is always usable. */
    public void checkNotDeleted() {
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application != null) {
                return (Context) application;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }
}
