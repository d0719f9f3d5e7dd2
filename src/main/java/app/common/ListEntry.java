/*
 * Pairs an integer index with a name; EntryHelper adds these to lists.
 */
package app.common;

public class ListEntry {
    public int index;
    public String name;

    public ListEntry(int index, String name) {
        this.name = name;
        this.index = index;
    }
}
