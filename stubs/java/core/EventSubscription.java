/*
 * Stand-in for the Firebase Realtime Database client (not served): a listener registered on a
 * query. Once zombied (the registration is gone, e.g. after a cancelled read) it delivers nothing
 * more and its tracker forgets it.
 */
package core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EventSubscription {
    private final AtomicBoolean zombied = new AtomicBoolean();
    public boolean userInitiated;
    public RegistrationTracker zombieListener;

    public boolean isZombied() {
        return zombied.get();
    }

    public void zombify() {
        if (zombied.compareAndSet(false, true) && zombieListener != null) {
            zombieListener.onZombied(this);
        }
    }
}
