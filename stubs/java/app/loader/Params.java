/*
 * Stand-in for a Firebase Realtime Database client piece (not served) used by AppListLoader: the
 * location a change applies to, as path segments.
 */
package app.loader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Params {
    public final List<String> segments;

    public Params(String... segments) {
        this(Arrays.asList(segments));
    }

    public Params(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** The part of target below base; base must lie on target's way from the root. */
    public static Params relative(Params base, Params target) {
        int n = base.segments.size();
        if (n > target.segments.size() || !target.segments.subList(0, n).equals(base.segments)) {
            throw new IllegalArgumentException("INTERNAL ERROR: " + target + " is not contained in " + base);
        }
        return new Params(target.segments.subList(n, target.segments.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Params && ((Params) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
