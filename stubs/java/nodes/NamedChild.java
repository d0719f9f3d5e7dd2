/*
 * Stand-in for the Firebase Realtime Database client (not served): a child node with its key.
 */
package nodes;

import model.ChildKey;

public final class NamedChild {
    public final ChildKey key;
    public final TreeNode node;

    public NamedChild(ChildKey key, TreeNode node) {
        this.key = key;
        this.node = node;
    }
}
