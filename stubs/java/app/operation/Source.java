/*
 * Stand-in for a Firebase Realtime Database client piece (not served) used by AppListLoader: where
 * a change comes from, the server answering for a query with the given options.
 */
package app.operation;

public final class Source {
    public final Object options;

    private Source(Object options) {
        this.options = options;
    }

    public static Source from(Object options) {
        return new Source(options);
    }
}
