/*
 * Stand-in for the Firebase Realtime Database client (not served): a query, a location plus its
 * parameters.
 */
package query;

import app.loader.Path;

public final class QueryDescriptor {
    public final Path path;
    public final QueryParams params;

    public QueryDescriptor(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QueryDescriptor forPath(Path path) {
        return new QueryDescriptor(path, QueryParams.DEFAULT);
    }

    public boolean isDefault() {
        return params.isDefault();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryDescriptor && ((QueryDescriptor) o).path.equals(path)
                && ((QueryDescriptor) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return 31 * path.hashCode() + params.hashCode();
    }

    @Override
    public String toString() {
        return path + ":" + params;
    }
}
