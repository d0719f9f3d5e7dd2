/*
 * Stand-in for PRDownloader's cancel listener (PRDownloader is not served): told on the main thread
 * when a running download stops because its status was set to cancelled.
 */
package listeners;

public interface CancelListener {

    default void onCancel() {
    }
}
