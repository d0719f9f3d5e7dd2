package ui.wallpaper;

import android.content.Context;

import app.ui.WallpaperAdapter;

import listeners.DownloadListener;

/**
 * Holds a wallpaper callback and a context together; a finished download saves the new file.
 */
public class WallpaperDownloadListener implements DownloadListener {

  public final WallpaperAdapter.WallpaperCallback callback;
  /**
   * Given to the copy task when a download completes.
   */
  public final Context context;

  public WallpaperDownloadListener(WallpaperAdapter.WallpaperCallback callback, Context context) {
    this.callback = callback;
    this.context = context;
  }

  /**
   * The fragment is taken from the callback at completion time, not stored here.
   */
  @Override
  public void onDownloadComplete() {
    // The copy task stores the file from the Background folder as the wallpaper choice, restarts
    // the notification service and dismisses the fragment's progress dialog.
    callback.fragment().new BackgroundCopyTask(context).execute();
  }

  @Override
  public void onError(Exception error) {
    // Nothing was saved; the dialog goes so the screen can be used again.
    error.printStackTrace();
    // The trace is printed first, so the cause stays in the log although the user sees no message.
    callback.fragment().progressDialog.dismiss();
  }
}
