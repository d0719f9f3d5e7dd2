/*
 * Acknowledges a set of user writes and narrows itself to one child at a time through
 * operationForChild. The affected tree marks which locations the acknowledgement covers, and
 * revert is copied unchanged into every narrowed operation.
 */
package database.operation;

import app.loader.Path;
import model.ChildKey;
import utils.GeneralUtils;
import utilities.ImmutableTree;

/**
 * Represents an acknowledgement for a set of user writes.
 */
public class AckUserWriteOperation extends Operation {

    public final boolean revert;

    /*
     * Tree of the affected paths
     */
    public final ImmutableTree<Boolean> affectedTree;

    public AckUserWriteOperation(Path path, ImmutableTree<Boolean> affectedTree, boolean revert) {
        super(OperationType.AckUserWrite, OperationSource.userSource, path);
        this.affectedTree = affectedTree;
        this.revert = revert;
    }

    @Override
    public Operation operationForChild(ChildKey childKey) {
        // While the operation's own path is not used up, the child must be its first key; the
        // affected tree is kept and only the path shrinks.
        if (!this.path.isEmpty()) {
            GeneralUtils.hardAssert(this.path.getFront().equals(childKey), "operationForChild called for unrelated child.");

            return new AckUserWriteOperation(this.path.popFront(), this.affectedTree, this.revert);
        } else if (this.affectedTree.value != null) {

            // A root value with children below it would mean overlapping marks, which this assert
            // rejects.
            GeneralUtils.hardAssert(this.affectedTree.children.isEmpty(), "affectedTree should not have overlapping affected paths.");
            // All child locations are affected as well; just return same operation.
            return this;
        } else {
            // Otherwise the child's part of the tree is cut out and becomes the root of an
            // operation at the empty path.
            ImmutableTree<Boolean> childTree = this.affectedTree.subtree(new Path(childKey));
            return new AckUserWriteOperation(Path.EMPTY, childTree, this.revert);
        }
    }

    @Override
    public String toString() {
        return String.format("AckUserWrite { path=%s, revert=%s, affectedTree=%s }", this.path, this.revert, this.affectedTree);
    }
}
