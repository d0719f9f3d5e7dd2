/*
 * Stand-in for the Firebase Realtime Database client (not served): a leaf holding a Boolean.
 */
package nodes;

public final class BooleanNode extends ValueNode<Boolean> {
    public BooleanNode(Boolean value, TreeNode priority) {
        super(value, priority);
    }
}
