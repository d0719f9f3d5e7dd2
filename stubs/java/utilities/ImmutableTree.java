/*
 * Stand-in for the Firebase Realtime Database client (not served): a tree of values keyed by
 * child keys; each level may hold a value and children.
 */
package utilities;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import app.loader.Path;
import model.ChildKey;

public final class ImmutableTree<T> {
    public final T value;
    public final Map<ChildKey, ImmutableTree<T>> children;

    public ImmutableTree(T value, Map<ChildKey, ImmutableTree<T>> children) {
        this.value = value;
        this.children = Collections.unmodifiableMap(new TreeMap<>(children));
    }

    public ImmutableTree(T value) {
        this(value, Collections.<ChildKey, ImmutableTree<T>>emptyMap());
    }

    /** The tree below the path; an empty tree when nothing lies there. */
    public ImmutableTree<T> subtree(Path path) {
        ImmutableTree<T> tree = this;
        while (!path.isEmpty()) {
            tree = tree.children.get(path.getFront());
            if (tree == null) {
                return new ImmutableTree<>(null);
            }
            path = path.popFront();
        }
        return tree;
    }

    @Override
    public String toString() {
        return "ImmutableTree { value=" + value + ", children=" + children + " }";
    }
}
