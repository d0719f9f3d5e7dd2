/*
 * Stand-in for a Firebase Realtime Database client piece (not served) used by AppListLoader: the
 * changed children of one update, child name to new value.
 */
package app.loader;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Extras {
    public final Map<String, Object> values;

    private Extras(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public static Extras fromMap(Map<String, Object> map) {
        return new Extras(new LinkedHashMap<>(map));
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
