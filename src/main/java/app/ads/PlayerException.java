/*
 * Checked exception built from either a cause or a message.
 */
package app.ads;

public final class PlayerException extends Exception {
    public PlayerException(Throwable t) {
        super(t);
    }

    public PlayerException(String message) {
        super(message);
    }
}
