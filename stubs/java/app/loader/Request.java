/*
 * Stand-in for a Firebase Realtime Database client piece (not served) used by AppListLoader: the
 * tag a listened query is known by.
 */
package app.loader;

public final class Request {
    public final long id;

    public Request(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Request && ((Request) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
