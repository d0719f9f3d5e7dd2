/*
 * Stand-in for the Firebase Realtime Database client (not served): a path in the database tree,
 * a list of child keys from the root ("/" is the root itself). The files also call it
 * core.DataPath; this is the one class for both.
 */
package app.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.ChildKey;

public final class Path {
    public static final Path EMPTY = new Path(Collections.<ChildKey>emptyList());

    private final List<ChildKey> keys;

    public Path(ChildKey key) {
        this(Collections.singletonList(key));
    }

    /** Parses "a/b" or "/a/b/"; empty segments are skipped. */
    public Path(String path) {
        this(parse(path));
    }

    private Path(List<ChildKey> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    private static List<ChildKey> parse(String path) {
        List<ChildKey> keys = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                keys.add(new ChildKey(segment));
            }
        }
        return keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** The first key, or null for the root. */
    public ChildKey getFront() {
        return keys.isEmpty() ? null : keys.get(0);
    }

    /** The path without its first key; the root stays the root. */
    public Path popFront() {
        return keys.isEmpty() ? this : new Path(keys.subList(1, keys.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        if (keys.isEmpty()) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : keys) {
            sb.append('/').append(key.name);
        }
        return sb.toString();
    }
}
