/*
 * Stand-in for the Firebase Realtime Database client (not served): keeps the live registrations
 * by query and drops a registration from every list once it is zombied.
 */
package core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RegistrationTracker {
    public static final RegistrationTracker instance = new RegistrationTracker();

    public final HashMap<EventSubscription, List<EventSubscription>> registrations = new HashMap<>();

    public void onZombied(EventSubscription registration) {
        synchronized (registrations) {
            Iterator<List<EventSubscription>> lists = registrations.values().iterator();
            while (lists.hasNext()) {
                List<EventSubscription> list = lists.next();
                list.remove(registration);
                if (list.isEmpty()) {
                    lists.remove();
                }
            }
        }
    }
}
