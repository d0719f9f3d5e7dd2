/*
 * Sets a whole node snapshot at a path, and narrows to a child by walking down the path, then by
 * taking the snapshot's child.
 */
package database.operation;

import model.ChildKey;
import model.Node;

import app.loader.Path;

public class OverwriteOperation extends Operation {

    public final Node snapshot;

    public OverwriteOperation(OperationSource source, Path path, Node snapshot) {
        super(OperationType.Overwrite, source, path);
        this.snapshot = snapshot;
    }

    @Override
    public Operation operationForChild(ChildKey childKey) {
        // Until the path is used up, the snapshot is passed down unchanged and only the first key
        // is dropped.
        if (!this.path.isEmpty()) {

            return new OverwriteOperation(this.source, this.path.popFront(), this.snapshot);
        } else {

            return new OverwriteOperation(this.source, Path.EMPTY, this.snapshot.getChild(childKey));
        }
    }

    @Override
    public String toString() {
        return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", this.path, this.source, this.snapshot);
    }

}
