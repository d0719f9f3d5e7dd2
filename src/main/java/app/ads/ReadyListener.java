/*
 * Callback interface with one method, onReady, which takes no arguments.
 */
package app.ads;

public interface ReadyListener {
    void onReady();
}
