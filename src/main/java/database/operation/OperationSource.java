/*
 * Tags an operation with where it came from, user or server, plus optional query parameters and a
 * tagged flag. Two shared untagged instances cover plain user and server sources, and serverTagged
 * builds a tagged server source for the given query parameters.
 */
package database.operation;

import query.QueryParams;
import utils.GeneralUtils;

/*
 * It is used to separate the different sources of data: user inputs and server inputs.
 */
public class OperationSource {
    public static final OperationSource userSource = new OperationSource(SourceType.User, null, false);
    public static final OperationSource serverSource = new OperationSource(SourceType.Server, null, false);
    public final SourceType sourceType;

    public final QueryParams queryParams;
    // For server tagged operations, we have queryParams and the tagged flag
    public final boolean tagged;

    public OperationSource(SourceType type, QueryParams queryParams, boolean tagged) {
        this.sourceType = type;
        this.queryParams = queryParams;
        this.tagged = tagged;
        // A tagged source must be a server source; building a tagged user source fails the assert.
        GeneralUtils.hardAssert(!tagged || this.isServer(), "");
    }

    /**
     * Each call builds a new object, so tagged sources are not shared the way the two constants
     * are.
     */
    public static OperationSource serverTagged(QueryParams queryParams) {
        return new OperationSource(SourceType.Server, queryParams, true);
    }

    public boolean isServer() {
        return this.sourceType == SourceType.Server;
    }

    public boolean isUser() {
        return this.sourceType == SourceType.User;
    }

    public enum SourceType {
        User,
        Server
    }

    @Override
    public String toString() {
        return "OperationSource{" +
                "source=" + sourceType +
                ", queryParams=" + queryParams +
                ", tagged=" + tagged +
                '}';
    }
}
