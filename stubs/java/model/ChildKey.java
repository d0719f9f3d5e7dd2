/*
 * Stand-in for the Firebase Realtime Database client (not served): the name of one child in the
 * database tree.
 */
package model;

public final class ChildKey implements Comparable<ChildKey> {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(ChildKey other) {
        // Plain string order, unlike Firebase, which sorts integer-named keys numerically first.
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && ((ChildKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
