/*
 * Looks up a spec for the request in the repository and, when one is found, records params and
 * extras in the repository's store, then applies the spec with a Change built from the spec's
 * options, the relative params and the extras, returning the resulting list.
 */
package app.loader;

import app.operation.Change;
import app.operation.Source;
import app.spec.Spec;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class AppListLoader implements Callable {
    public final Params params;
    public final Map extras;
    public final Request request;
    public final Repository repository;

    public AppListLoader(Repository repository, Request request, Params params, Map map) {
        this.repository = repository;
        this.request = request;
        this.params = params;
        this.extras = map;
    }

    @Override
    public Object call() throws Exception {
        List list;

        Spec spec = Repository.lookup(this.repository, this.request);
        if (spec != null) {
            Params relative = Params.relative(spec.params, this.params);
            Extras changes = Extras.fromMap(this.extras);
            this.repository.store.update(this.params, changes);
            Change callback = new Change(Source.from(spec.options), relative, changes);
            list = Repository.apply(this.repository, spec, callback);
        } else {
            // With no spec, no store update happens and an immutable empty list is returned.
            list = Collections.emptyList();
        }
        return list;
    }
}
