/*
 * Stand-in for PRDownloader's pause listener (PRDownloader is not served): told on the main thread
 * when a running download stops because its status was set to paused.
 */
package listeners;

public interface PauseListener {

    default void onPause() {
    }
}
