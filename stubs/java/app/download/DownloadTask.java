/*
 * Stand-in for PRDownloader's download task (PRDownloader is not served): fetches the request's
 * URL on a background thread into a ".part" file beside the target, renames it to the file name
 * when complete, and tells the request's listeners on the main thread. A paused, cancelled or
 * failed download leaves no partial file behind.
 */
package app.download;

import android.os.Handler;

import app.core.DownloadCore;
import app.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    public final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        final DownloadRequest request = this.request;
        Handler main = DownloadCore.getInstance().executorSupplier.mainThread;
        if (request.status == DownloadRequest.PAUSED || request.status == DownloadRequest.CANCELLED) {
            return;
        }
        request.status = DownloadRequest.RUNNING;
        File dir = new File(request.dirPath);
        File part = new File(dir, request.fileName + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            final long total = connection.getContentLengthLong();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            reportProgress(main, 0, total);
            long done = 0;
            long lastReport = System.currentTimeMillis();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.status != DownloadRequest.RUNNING) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (System.currentTimeMillis() - lastReport >= 100) {
                        lastReport = System.currentTimeMillis();
                        reportProgress(main, done, total);
                    }
                }
            }
            if (request.status == DownloadRequest.PAUSED) {
                // A pause deletes the partial file in this stub, so a download that is started
                // again begins from the first byte, unlike PRDownloader, which keeps the partial
                // file so that a paused download can resume where it stopped.
                part.delete();
                main.post(() -> {
                    if (request.pauseListener != null) request.pauseListener.onPause();
                });
                return;
            }
            if (request.status == DownloadRequest.CANCELLED) {
                part.delete();
                DownloadQueue.getInstance().requests.remove(request.id, request);
                main.post(() -> {
                    if (request.cancelListener != null) request.cancelListener.onCancel();
                });
                return;
            }
            reportProgress(main, done, total);
            File target = new File(dir, request.fileName);
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot move the download to " + target);
            }
            request.status = DownloadRequest.COMPLETED;
            DownloadQueue.getInstance().requests.remove(request.id, request);
            main.post(() -> {
                if (request.downloadListener != null) request.downloadListener.onDownloadComplete();
            });
        } catch (final IOException | RuntimeException e) {
            part.delete();
            request.status = DownloadRequest.FAILED;
            DownloadQueue.getInstance().requests.remove(request.id, request);
            main.post(() -> {
                if (request.downloadListener != null) request.downloadListener.onError(e);
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void reportProgress(Handler main, final long done, final long total) {
        main.post(() -> {
            if (request.progressListener != null) request.progressListener.onProgress(done, total);
        });
    }
}
