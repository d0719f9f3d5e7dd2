/*
 * Stand-in for the Firebase Realtime Database client (not served): a leaf holding one value and
 * an optional priority (an empty node when there is none).
 */
package nodes;

import java.util.Collections;
import java.util.Iterator;

import model.ChildKey;

public abstract class ValueNode<T> implements TreeNode {
    public final T value;
    public final TreeNode priority;

    protected ValueNode(T value, TreeNode priority) {
        this.value = value;
        this.priority = priority != null ? priority : BranchNode.EMPTY;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public TreeNode getChild(ChildKey key) {
        // Even for the priority key, unlike Firebase, which returns the priority.
        return BranchNode.EMPTY;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public TreeNode getPriority() {
        return priority;
    }

    @Override
    public Iterator<NamedChild> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
