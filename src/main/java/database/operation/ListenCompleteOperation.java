/*
 * Reports that a listen finished at a path, and narrows to a child by dropping the first path key,
 * or by staying at the empty path once the path is used up.
 */
package database.operation;

import app.loader.Path;
import model.ChildKey;
import utils.GeneralUtils;

public class ListenCompleteOperation extends Operation {

    public ListenCompleteOperation(OperationSource source, Path path) {
        super(OperationType.ListenComplete, source, path);

        // Only server sources may complete a listen; a user source fails here.
        GeneralUtils.hardAssert(!source.isUser(), "Can't have a listen complete from a user source");

    }

    @Override
    public Operation operationForChild(ChildKey childKey) {
        if (this.path.isEmpty()) {
            return new ListenCompleteOperation(this.source, Path.EMPTY);
        } else {
            return new ListenCompleteOperation(this.source, this.path.popFront());
        }
    }

    @Override
    public String toString() {
        return String.format("ListenComplete { path=%s, source=%s }", this.path, this.source);
    }
}
