/*
 * Stand-in for the Firebase Realtime Database client (not served): why a read failed.
 */
package database;

public final class DatabaseError {
    public static final int NETWORK_ERROR = -24;

    public final int code;
    public final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DatabaseError fromException(Exception e) {
        return new DatabaseError(NETWORK_ERROR, "The read failed: " + e);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
