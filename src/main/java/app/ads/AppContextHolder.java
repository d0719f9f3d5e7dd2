/*
 * Process-wide singleton whose public appContext field callers set and read directly. The field
 * starts out null.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds a shared {@link Context}.
 */
public final class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context appContext;
}
