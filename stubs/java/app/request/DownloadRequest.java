/*
 * Stand-in for PRDownloader's download request (PRDownloader is not served): one file to fetch,
 * its listeners and its status. Setting status to PAUSED or CANCELLED while it runs stops it.
 */
package app.request;

import java.util.concurrent.Future;

import listeners.CancelListener;
import listeners.DownloadListener;
import listeners.PauseListener;
import listeners.ProgressListener;

public class DownloadRequest {

    public static final int QUEUED = 1;
    public static final int RUNNING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int CANCELLED = 5;
    public static final int FAILED = 6;

    public final String url;
    public final String dirPath;
    public final String fileName;
    public int id;
    public volatile int status;
    public int sequenceNumber;
    public Future<?> future;
    public PauseListener pauseListener;
    public CancelListener cancelListener;
    public ProgressListener progressListener;
    public DownloadListener downloadListener;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }
}
