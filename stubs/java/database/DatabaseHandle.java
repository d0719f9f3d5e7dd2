/*
 * Stand-in for the Firebase Realtime Database client (not served): one database (server address
 * and settings); its repository is made on first use by the caller.
 */
package database;

import core.Repo;
import core.RepoContext;
import core.RepoInfo;

public class DatabaseHandle {
    public final RepoInfo repoInfo;
    public final RepoContext config;
    public Repo repo;

    public DatabaseHandle(RepoInfo repoInfo, RepoContext config) {
        this.repoInfo = repoInfo;
        this.config = config;
    }
}
