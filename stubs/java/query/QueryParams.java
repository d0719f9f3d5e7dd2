/*
 * Stand-in for the Firebase Realtime Database client (not served): the parameters of a query.
 * This stand-in reads whole locations only, so the one value is the default (no ordering or
 * limits).
 */
package query;

public final class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams();

    private QueryParams() {
    }

    public boolean isDefault() {
        return this == DEFAULT;
    }

    @Override
    public String toString() {
        return "{}";
    }
}
