package app.ads;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * A {@link Runnable} that wraps a task and whose owner thread can be set.
 */
public final class OwnedRunnable extends AbstractOwnableSynchronizer
        implements Runnable {

    /**
     * Wrapped task; used here only for toString.
     */
    public final com.google.android.gms.internal.ads.nr<?> task;

    public OwnedRunnable(com.google.android.gms.internal.ads.nr task) {
        this.task = task;
    }

    /**
     * Sets the exclusive owner thread of the given runnable.
     */
    public static void setOwnerThread(OwnedRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {}

    @Override
    public final String toString() {
        return task.toString();
    }
}
