/*
 * Stand-in for the Firebase Realtime Database client (not served): a leaf holding a String.
 */
package nodes;

public final class StringNode extends ValueNode<String> {
    public StringNode(String value, TreeNode priority) {
        super(value, priority);
    }
}
