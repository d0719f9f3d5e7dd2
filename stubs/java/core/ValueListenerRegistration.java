/*
 * Stand-in for the Firebase Realtime Database client (not served): a value listener registered
 * on a query of one database. Equal when listener, query and database are.
 */
package core;

import database.ValueEventListener;
import query.QueryDescriptor;

public final class ValueListenerRegistration extends EventSubscription {
    public final Repo repo;
    public final ValueEventListener listener;
    public final QueryDescriptor querySpec;

    public ValueListenerRegistration(Repo repo, ValueEventListener listener, QueryDescriptor querySpec) {
        this.repo = repo;
        this.listener = listener;
        this.querySpec = querySpec;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValueListenerRegistration)) {
            return false;
        }
        ValueListenerRegistration other = (ValueListenerRegistration) o;
        return other.listener.equals(listener) && other.repo == repo && other.querySpec.equals(querySpec);
    }

    @Override
    public int hashCode() {
        return (listener.hashCode() * 31 + repo.hashCode()) * 31 + querySpec.hashCode();
    }
}
