/*
 * ProgressListener taking a wallpaper adapter callback; it declares no members of its own.
 */
package ui.wallpaper;

import app.ui.WallpaperAdapter;

import listeners.ProgressListener;

public class WallpaperProgressListener implements ProgressListener {

  public WallpaperProgressListener(WallpaperAdapter.WallpaperCallback callback) {
  }
}
