/*
 * Stand-in for the Firebase Realtime Database client (not served): a node that is either a leaf
 * value or a branch of named children.
 */
package nodes;

import model.ChildKey;
import model.Node;

public interface TreeNode extends Node, Iterable<NamedChild> {
    @Override
    TreeNode getChild(ChildKey key);

    boolean isLeaf();

    TreeNode getPriority();

    /** The node as a plain Java value: a leaf's value, a branch's map of values, null when empty. */
    Object getValue();
}
