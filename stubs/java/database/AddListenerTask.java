/*
 * Stand-in for the Firebase Realtime Database client (not served): attaches a registration to its
 * query's database; run on the database's run loop, off the UI thread.
 */
package database;

import core.ValueListenerRegistration;

public class AddListenerTask implements Runnable {
    public final DataQuery query;
    public final ValueListenerRegistration registration;

    public AddListenerTask(DataQuery query, ValueListenerRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventCallback(registration);
    }
}
