/*
 * Stand-in for PRDownloader's executor supplier (PRDownloader is not served): the background
 * threads that run downloads, and the main thread that hears about them.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorSupplier {

    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final Handler mainThread = new Handler(Looper.getMainLooper());
}
