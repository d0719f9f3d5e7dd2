/*
 * Stand-in for the Firebase Realtime Database client (not served): the database could not be set
 * up (no or a malformed database URL).
 */
package database;

public class DatabaseSetupException extends RuntimeException {
    public DatabaseSetupException(String message) {
        super(message);
    }

    public DatabaseSetupException(String message, Throwable cause) {
        super(message, cause);
    }
}
