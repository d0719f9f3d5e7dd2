/*
 * Stand-in for the Firebase Realtime Database client (not served): the database's run loop, one
 * background (daemon) thread that runs its tasks in order.
 */
package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskLoop {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseDatabaseWorker");
        thread.setDaemon(true);
        return thread;
    });
}
