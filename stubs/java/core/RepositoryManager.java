/*
 * Stand-in for the Firebase Realtime Database client (not served): makes the repository (the
 * connection to one database server) for a database handle.
 */
package core;

import database.DatabaseHandle;

public final class RepositoryManager {
    private RepositoryManager() {
    }

    public static Repo createRepository(RepoInfo repoInfo, RepoContext config, DatabaseHandle database) {
        return new Repo(repoInfo, config, database);
    }
}
