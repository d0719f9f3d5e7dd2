/*
 * Stand-in for PRDownloader's core singleton (PRDownloader is not served): holds the executors.
 */
package app.core;

public class DownloadCore {

    private static DownloadCore instance;

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }
}
