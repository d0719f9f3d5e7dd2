package app.ads;

import java.util.Iterator;
import java.util.Map;

/** Iterates over the values of map entries. */
public final class EntryValueIterator extends TransformIterator {
    /**
     * Iterator must yield Map.Entry objects, else transform throws ClassCastException.
     */
    public EntryValueIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object transform(Object entry) {
        // Null values in the map are returned as null.
        return ((Map.Entry) entry).getValue();
    }
}
