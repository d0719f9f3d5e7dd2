/*
 * Stand-in for the Firebase Realtime Database client (not served): which database server, as the
 * address of its root ("scheme://host[:port]").
 */
package core;

public final class RepoInfo {
    public final String url;

    public RepoInfo(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RepoInfo && ((RepoInfo) o).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
