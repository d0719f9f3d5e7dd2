/*
 * Stores a fixed-length array of Item values. Lookup uses identity, equality compares each
 * element, and the hash code is cached after the first call.
 */
package app.ads;

import java.util.Arrays;

/** Array of items with a cached hash code. */
public final class ItemArray {
    /**
     * Shared instance with no items and size 0.
     */
    public static final ItemArray EMPTY = new ItemArray();

    public final int size;
    public final Item[] items;
    /**
     * A value of 0 means the hash is not computed yet. An array whose real hash is 0 is therefore
     * recomputed on every call.
     */
    public int hash;

    public ItemArray(Item... items) {
        // The array is kept exactly as passed in.
        this.items = items;
        size = items.length;
    }

    /**
     * Returns the index of the argument in the array or -1 if not present.
     */
    public final int indexOf(Item item) {
        for (int i = 0; i < this.size; i++) {
            // Compares by reference, so an equal but distinct Item is not found and the method
            // returns -1.
            if (this.items[i] == item) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires the exact same class; then size and elementwise equals decide.
            if (ItemArray.class == o.getClass()) {
                ItemArray other = (ItemArray) o;
                if (this.size == other.size && Arrays.equals(this.items, other.items)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int localHash = this.hash;
        if (localHash == 0) {
            localHash = Arrays.hashCode(this.items);
            this.hash = localHash;
        }

        return localHash;
    }
}
