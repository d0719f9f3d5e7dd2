/*
 * Stand-in for the Firebase Realtime Database client (not served): URL parsing and internal checks.
 */
package util;

import java.net.URI;
import java.net.URISyntaxException;

import app.loader.Path;
import core.RepoInfo;
import database.DatabaseSetupException;

public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    /** "scheme://host[:port]/path" into the server's root address and the path. */
    public static UrlParts parseUrl(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new DatabaseSetupException("Invalid Firebase Database url specified: " + url, e);
        }
        if (uri.getScheme() == null || uri.getRawAuthority() == null) {
            throw new DatabaseSetupException("Invalid Firebase Database url specified: " + url);
        }
        // No namespace or secure flag is taken, unlike Firebase's parser.
        RepoInfo repoInfo = new RepoInfo(uri.getScheme() + "://" + uri.getRawAuthority());
        return new UrlParts(repoInfo, new Path(uri.getPath() == null ? "" : uri.getPath()));
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
