/*
 * Common base of the four operation kinds: each carries its type, its source and its target path,
 * and each subclass says how it narrows to a single child.
 */
package database.operation;

import app.loader.Path;
import model.ChildKey;

public abstract class Operation {

    public enum OperationType {
        Overwrite,
        Merge,
        AckUserWrite,
        ListenComplete
    }

    public final OperationType type;

    public final OperationSource source;
    public final Path path;

    public Operation(OperationType type, OperationSource source, Path path) {
        this.type = type;
        this.source = source;
        this.path = path;
    }

    public abstract Operation operationForChild(ChildKey childKey);
}
