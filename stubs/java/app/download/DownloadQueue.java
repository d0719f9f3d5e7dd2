/*
 * Stand-in for PRDownloader's request queue (PRDownloader is not served): the requests by id, so a
 * caller can look one up and read or change its status while it runs.
 */
package app.download;

import app.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadQueue {

    private static DownloadQueue instance;

    public final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    public static synchronized DownloadQueue getInstance() {
        if (instance == null) {
            instance = new DownloadQueue();
        }
        return instance;
    }
}
