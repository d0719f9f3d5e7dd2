// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// map of extension fields: up to a capacity in a sorted array, the rest in an overflow map.
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortedArrayMap {
    public final List<Map.Entry<Object, Object>> arrayEntries;
    public Map<Object, Object> overflowEntries = new HashMap<>();
    public boolean immutable;

    public SortedArrayMap(int capacity) {
        arrayEntries = new ArrayList<>(capacity);
    }

    public int arrayEntryCount() {
        return arrayEntries.size();
    }

    public Map.Entry<Object, Object> arrayEntryAt(int index) {
        return arrayEntries.get(index);
    }

    public void makeImmutable() {
        if (!immutable) {
            overflowEntries = overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflowEntries);
            immutable = true;
        }
    }
}
