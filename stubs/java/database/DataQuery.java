/*
 * Stand-in for the Firebase Realtime Database client (not served): a query on one location of a
 * database.
 */
package database;

import app.loader.Path;
import core.Repo;
import query.QueryParams;

public class DataQuery {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;

    protected DataQuery(Repo repo, Path path, QueryParams params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }
}
