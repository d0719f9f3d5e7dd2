/*
 * Stand-in for the Firebase Realtime Database client (not served): a leaf holding a Double.
 */
package nodes;

public final class DoubleNode extends ValueNode<Double> {
    public DoubleNode(Double value, TreeNode priority) {
        super(value, priority);
    }
}
