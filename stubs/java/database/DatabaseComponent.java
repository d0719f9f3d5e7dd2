/*
 * Stand-in for the Firebase Realtime Database client (not served): hands out one database handle
 * per server address, each with its own run loop.
 */
package database;

import java.util.HashMap;
import java.util.Map;

import core.RepoContext;
import core.RepoInfo;
import util.TaskLoop;

public class DatabaseComponent {
    private final Map<RepoInfo, DatabaseHandle> instances = new HashMap<>();

    public synchronized DatabaseHandle getDatabase(RepoInfo repoInfo) {
        DatabaseHandle database = instances.get(repoInfo);
        if (database == null) {
            database = new DatabaseHandle(repoInfo, new RepoContext(new TaskLoop()));
            instances.put(repoInfo, database);
        }
        return database;
    }
}
