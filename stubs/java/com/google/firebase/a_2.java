/*
 * Stand-in for the Firebase client's app object (FirebaseApp, not served), under the shrunk names
 * the files use: b() = the default app, a() = the check that the app is still usable, c = its
 * options, d = its components. The options come from the app's string resources, as the real
 * client reads them: "firebase_database_url" (the database URL, a setting pointing at this
 * machine's stub server) and "project_id". The app's context is the process's application.
 */
package com.google.firebase;

import android.content.Context;

public final class a_2 {
    private static a_2 instance;

    public final AppOptions c;
    public final Components d;

    private a_2(Context context) {
        this.c = new AppOptions(string(context, "firebase_database_url"), string(context, "project_id"));
        this.d = new Components();
    }

    public static synchronized a_2 b() {
        if (instance == null) {
            instance = new a_2(currentApplication());
        }
        return instance;
    }

    /** The app is never deleted in this stand-in, so it is always usable. */
    public void a() {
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
