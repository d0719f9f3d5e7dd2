/*
 * Stand-in for the Firebase Realtime Database client (not served): a database URL split into the
 * server (repoInfo) and the path inside the database.
 */
package util;

import app.loader.Path;
import core.RepoInfo;

public final class UrlParts {
    public final RepoInfo repoInfo;
    public final Path path;

    public UrlParts(RepoInfo repoInfo, Path path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
