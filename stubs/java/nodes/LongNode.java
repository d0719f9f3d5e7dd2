/*
 * Stand-in for the Firebase Realtime Database client (not served): a leaf holding a Long.
 */
package nodes;

public final class LongNode extends ValueNode<Long> {
    public LongNode(Long value, TreeNode priority) {
        super(value, priority);
    }
}
