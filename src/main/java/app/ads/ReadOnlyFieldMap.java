/*
 * Sorted array map with its own makeImmutable. If the map is not already immutable, that method
 * first wraps the list value of every repeated extension field in an unmodifiable list, in both
 * the array entries and the overflow entries. It then calls the superclass makeImmutable, and the
 * guard means lists are wrapped only once.
 */
package app.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ReadOnlyFieldMap extends SortedArrayMap {
    public ReadOnlyFieldMap(int i) {
        super(i);
    }

    @Override
    public final void makeImmutable() {
        if (!immutable) {
            for (int i = 0; i < arrayEntryCount(); i++) {
                Map.Entry entry = arrayEntryAt(i);
                if (((ExtensionField) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry : this.overflowEntries.isEmpty() ? EmptyEntrySet.ITERABLE : this.overflowEntries.entrySet()) {
                if (((ExtensionField) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
