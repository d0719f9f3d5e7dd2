/*
 * Stand-in for the Firebase Realtime Database client (not served): the value read at a location.
 */
package database;

import app.loader.Path;
import nodes.TreeNode;

public final class DataSnapshot {
    public final Path path;
    public final TreeNode node;

    public DataSnapshot(Path path, TreeNode node) {
        this.path = path;
        this.node = node;
    }

    /** The snapshot of a child ("name" or "a/b"); holds no value when the child is absent. */
    public DataSnapshot child(String childPath) {
        TreeNode child = node;
        for (Path rest = new Path(childPath); !rest.isEmpty(); rest = rest.popFront()) {
            child = child.getChild(rest.getFront());
        }
        return new DataSnapshot(new Path(path + "/" + childPath), child);
    }

    /** String, Boolean, Long, Double, Map of child values, or null when there is no value. */
    public Object getValue() {
        return node.getValue();
    }

    @Override
    public String toString() {
        return "DataSnapshot { path=" + path + ", value=" + node + " }";
    }
}
