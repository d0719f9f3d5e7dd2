package ui.wallpaper;

import android.content.Context;

import app.ui.WallpaperAdapter;

import listeners.DownloadListener;

/**
 * Holds a wallpaper callback and a context together; declares no methods of its own.
 */
public class ContextBinder implements DownloadListener {

  public final WallpaperAdapter.WallpaperCallback component;
  public final Context context;

  public ContextBinder(WallpaperAdapter.WallpaperCallback builder, Context context) {
    this.component = builder;
    this.context = context;
  }
}
