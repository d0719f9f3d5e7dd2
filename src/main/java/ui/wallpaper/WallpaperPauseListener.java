/*
 * PauseListener taking a wallpaper adapter callback; it declares no members of its own.
 */
package ui.wallpaper;

import app.ui.WallpaperAdapter;

import listeners.PauseListener;

public class WallpaperPauseListener implements PauseListener {

  public WallpaperPauseListener(WallpaperAdapter.WallpaperCallback callback) {
  }
}
