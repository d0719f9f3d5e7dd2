/*
 * Appends a new ListEntry, built from an index and a name, to a list the caller supplies.
 */
package app.common;

import java.util.ArrayList;

public final class EntryHelper {

    public static void addEntry(int index, String name, ArrayList<ListEntry> values) {
        values.add(new ListEntry(index, name));
    }
}
