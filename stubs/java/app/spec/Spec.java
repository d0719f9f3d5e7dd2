/*
 * Stand-in for a Firebase Realtime Database client piece (not served) used by AppListLoader: a
 * listened query, its location and its options.
 */
package app.spec;

import app.loader.Params;

public final class Spec {
    public final Params params;
    public final Object options;

    public Spec(Params params, Object options) {
        this.params = params;
        this.options = options;
    }
}
