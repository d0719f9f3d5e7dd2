/*
 * Applies a set of writes, held as a CompoundWrite, below a path, and narrows it per child.
 * Narrowing walks down the path first; once at the target, it picks the child's writes and turns
 * them into an overwrite, a smaller merge, or nothing.
 */
package database.operation;

import app.loader.CompoundWrite;
import app.loader.Path;
import model.ChildKey;

public class MergeOperation extends Operation {

    public final CompoundWrite children;


    public MergeOperation(OperationSource source, Path path, CompoundWrite children) {
        super(OperationType.Merge, source, path);

        this.children = children;
    }

    @Override
    public Operation operationForChild(ChildKey childKey) {
        if (!this.path.isEmpty()) {
            if (this.path.getFront().equals(childKey)) {
                return new MergeOperation(this.source, this.path.popFront(), this.children);
            }
            // The child is not on the path of this operation
            return null;
        } else {
            Path newPath = new Path(childKey);
            CompoundWrite childTree = this.children.childCompoundWrite(newPath);
            // Null tells the caller that this child is untouched by the merge.
            if (childTree.isEmpty()) {
                return null;
            }
            // A write at the child's own root replaces that child whole, so a plain overwrite is
            // returned instead of a merge.
            if (childTree.getRootWrite() != null) {
                return new OverwriteOperation(this.source, Path.EMPTY, childTree.getRootWrite());
            } else {
                return new MergeOperation(this.source, Path.EMPTY, childTree);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("Merge { path=%s, source=%s, children=%s }", this.path, this.source, this.children);
    }
}
