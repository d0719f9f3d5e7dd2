/*
 * Stand-in for the Firebase Realtime Database client (not served): a location of a database, read
 * whole (default query parameters).
 */
package database;

import app.loader.Path;
import core.Repo;
import query.QueryParams;

public class DataReference extends DataQuery {
    public DataReference(Repo repo, Path path) {
        super(repo, path, QueryParams.DEFAULT);
    }
}
