/*
 * Handles a tap on a wallpaper tile. It shows the fragment's progress dialog, saves the index as
 * positionwallpaper, then pauses the fragment's current download if it is running or else queues a
 * new one. A new request downloads the tile's path to image01.jpg in the app's Background folder,
 * with pause, cancel, progress and completion listeners built from the adapter's callback. Its id
 * is derived from url, folder and name, registered in the shared DownloadQueue and submitted to
 * the DownloadCore executor; downloadId keeps the id for the next tap.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.core.DownloadCore;
import app.download.DownloadQueue;
import app.download.DownloadTask;
import ui.wallpaper.WallpaperDownloadListener;
import ui.wallpaper.WallpaperPauseListener;
import ui.wallpaper.WallpaperCancelListener;
import ui.wallpaper.WallpaperProgressListener;
import ui.wallpaper.WallpaperFragment;
import app.request.DownloadRequest;
import app.request.DownloadRequestBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int position;

    public WallpaperClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        WallpaperAdapter adapter = this.adapter;
        WallpaperAdapter.WallpaperCallback listener = adapter.listener;
        Context context = adapter.context;
        int position = this.position;
        ArrayList<String> paths = adapter.paths;
        WallpaperFragment fragment = listener.fragment();
        // The dialog is shown on every tap, in the pause branch too.
        fragment.progressDialog.show();
        // The index is saved even when the tap only pauses a running download.
        fragment.prefsEditor.putInt("positionwallpaper", position);
        fragment.prefsEditor.commit();
        DownloadRequest running = DownloadQueue.getInstance().requests.get(fragment.downloadId);
        // A missing request is treated as status 7, so only a request present in the queue with
        // status RUNNING takes this branch, and pauses it.
        if (DownloadRequest.RUNNING == (running != null ? running.status : 7)) {
            // A second lookup by the same id; the null check keeps the pause step from throwing if
            // the entry is gone.
            DownloadRequest current = DownloadQueue.getInstance().requests.get(fragment.downloadId);
            if (current != null) {
                current.status = DownloadRequest.PAUSED;
            }
        } else {
            File file = new File(context.getFilesDir(), "Background");
            String path = paths.get(position);
            String dirPath = String.valueOf(file);
            // Every tile downloads to the same Background/image01.jpg, so requests for different
            // tiles differ only in url.
            DownloadRequestBuilder builder = new DownloadRequestBuilder(path, dirPath, "image01.jpg");
            DownloadRequest request = new DownloadRequest(builder);
            request.pauseListener = new WallpaperPauseListener(listener);
            request.cancelListener = new WallpaperCancelListener(listener);
            request.progressListener = new WallpaperProgressListener(listener);
            request.downloadListener = new WallpaperDownloadListener(listener, context);
            String url = request.url;
            String directory = request.dirPath;
            String fileName = request.fileName;
            String separator = File.separator;
            // Example: url u, folder d and name f with separator / give the key u/d/f; two taps on
            // the same tile build the same key and so the same id.
            String key = url + separator + directory + separator + fileName;
            // The request id is the hash code of the hex MD5 digest of url, directory and file name
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            // Each byte becomes two hex digits; the zero pad writes a value of 10 as 0a instead of
            // a, so the string is always 32 characters.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int value = b & 0xff;
                if (value < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(value));
            }
            // String.hashCode folds the 32-character hex string into an int, so different keys can
            // share an id.
            request.id = hex.toString().hashCode();
            DownloadQueue queue = DownloadQueue.getInstance();
            // A repeated id, such as a second tap on the same tile, makes put replace the earlier
            // queue entry.
            queue.requests.put(request.id, request);
            request.status = DownloadRequest.QUEUED;
            // The shared counter's incrementAndGet gives each queued request a rising order
            // number.
            request.sequenceNumber = queue.sequence.incrementAndGet();
            // The Future is stored on the request only after submit returns.
            request.future = DownloadCore.getInstance().executorSupplier.executor.submit(new DownloadTask(request));
            // Keeping the id lets the next tap find this request and pause it while its status is
            // RUNNING.
            fragment.downloadId = request.id;
        }
    }
}
