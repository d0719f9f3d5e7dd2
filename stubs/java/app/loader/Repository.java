/*
 * Stand-in for a Firebase Realtime Database client piece (not served) used by AppListLoader: the
 * tagged queries (tag -> spec), the store of incoming updates and the changes applied per query.
 */
package app.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.operation.Change;
import app.spec.Spec;

public final class Repository {
    public final Map<Request, Spec> specs = new HashMap<>();
    public final Store store = new Store();
    public final Map<Spec, List<Change>> applied = new HashMap<>();

    /** The spec listened under the tag, or null. */
    public static Spec lookup(Repository repository, Request request) {
        synchronized (repository) {
            return repository.specs.get(request);
        }
    }

    /** Records the change against its query and returns the events it raises (the change). */
    public static List<Change> apply(Repository repository, Spec spec, Change change) {
        synchronized (repository) {
            List<Change> changes = repository.applied.get(spec);
            if (changes == null) {
                changes = new ArrayList<>();
                repository.applied.put(spec, changes);
            }
            changes.add(change);
        }
        return Collections.singletonList(change);
    }

    /** The latest update seen at each location. */
    public static final class Store {
        public final Map<Params, Map<String, Object>> values = new HashMap<>();

        public synchronized void update(Params params, Extras changes) {
            Map<String, Object> current = values.get(params);
            if (current == null) {
                current = new HashMap<>();
                values.put(params, current);
            }
            current.putAll(changes.values);
        }
    }
}
