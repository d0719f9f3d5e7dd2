/*
 * Stand-in for PRDownloader's download listener (PRDownloader is not served): told on the main
 * thread when the file is in place or when the download failed.
 */
package listeners;

public interface DownloadListener {

    void onDownloadComplete();

    void onError(Exception error);
}
