/*
 * Stand-in for the Firebase Realtime Database client (not served): a node with named children,
 * kept in key order; with no children it is the empty node.
 */
package nodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import model.ChildKey;

public final class BranchNode implements TreeNode {
    public static final BranchNode EMPTY = new BranchNode(new TreeMap<>(), null);

    public final SortedMap<ChildKey, TreeNode> children;
    private final TreeNode priority;

    public BranchNode(SortedMap<ChildKey, TreeNode> children, TreeNode priority) {
        this.children = Collections.unmodifiableSortedMap(new TreeMap<>(children));
        this.priority = priority;
    }

    @Override
    public TreeNode getChild(ChildKey key) {
        TreeNode child = children.get(key);
        return child != null ? child : EMPTY;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public TreeNode getPriority() {
        return priority != null ? priority : EMPTY;
    }

    @Override
    public Object getValue() {
        if (children.isEmpty()) {
            return null;
        }
        // Always a map here, unlike the Firebase client, whose branch turns into a List when all
        // keys are small non-negative integers, such as children "0", "1" and "2".
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, TreeNode> entry : children.entrySet()) {
            values.put(entry.getKey().name, entry.getValue().getValue());
        }
        return values;
    }

    @Override
    public Iterator<NamedChild> iterator() {
        List<NamedChild> named = new ArrayList<>();
        for (Map.Entry<ChildKey, TreeNode> entry : children.entrySet()) {
            named.add(new NamedChild(entry.getKey(), entry.getValue()));
        }
        return named.iterator();
    }

    @Override
    public String toString() {
        return children.toString();
    }
}
