/*
 * Stand-in for a Firebase Realtime Database client piece (not served) used by AppListLoader: a
 * merge of changed children at a location, relative to its query.
 */
package app.operation;

import app.loader.Extras;
import app.loader.Params;

public final class Change {
    public final Source source;
    public final Params params;
    public final Extras changes;

    public Change(Source source, Params params, Extras changes) {
        this.source = source;
        this.params = params;
        this.changes = changes;
    }

    @Override
    public String toString() {
        return "Change { params=" + params + ", changes=" + changes + " }";
    }
}
