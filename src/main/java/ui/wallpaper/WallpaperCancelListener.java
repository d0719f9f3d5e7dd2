/*
 * CancelListener taking a wallpaper adapter callback; it declares no members of its own.
 */
package ui.wallpaper;

import app.ui.WallpaperAdapter;

import listeners.CancelListener;

public class WallpaperCancelListener implements CancelListener {

  public WallpaperCancelListener(WallpaperAdapter.WallpaperCallback callback) {
  }
}
