/*
 * Stand-in for PRDownloader's progress listener (PRDownloader is not served): told on the main
 * thread how many bytes have arrived, first with 0 when the download starts. totalBytes is -1 when
 * the server sends no length.
 */
package listeners;

public interface ProgressListener {

    default void onProgress(long currentBytes, long totalBytes) {
    }
}
