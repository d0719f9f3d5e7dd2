/*
 * Stand-in for the Firebase Realtime Database client (not served): a set of node writes at paths,
 * kept as a tree; a write at a level covers everything below it.
 */
package app.loader;

import model.Node;
import utilities.ImmutableTree;

public final class CompoundWrite {
    private final ImmutableTree<Node> writeTree;

    public CompoundWrite(ImmutableTree<Node> writeTree) {
        this.writeTree = writeTree;
    }

    public boolean isEmpty() {
        return writeTree.value == null && writeTree.children.isEmpty();
    }

    /** The write at this level itself, or null. */
    public Node getRootWrite() {
        return writeTree.value;
    }

    /** The writes below the path, relative to it. */
    public CompoundWrite childCompoundWrite(Path path) {
        ImmutableTree<Node> tree = writeTree;
        Path rest = path;
        // A write on the way down covers the path: the child's part of it is the write.
        while (!rest.isEmpty()) {
            if (tree.value != null) {
                Node node = tree.value;
                for (; !rest.isEmpty(); rest = rest.popFront()) {
                    node = node.getChild(rest.getFront());
                }
                return new CompoundWrite(new ImmutableTree<>(node));
            }
            tree = tree.subtree(new Path(rest.getFront()));
            rest = rest.popFront();
        }
        return new CompoundWrite(tree);
    }

    @Override
    public String toString() {
        return "CompoundWrite{" + writeTree + "}";
    }
}
