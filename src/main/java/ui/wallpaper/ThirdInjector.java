package ui.wallpaper;

import app.ui.WallpaperAdapter;

import listeners.ProgressListener;

public class ThirdInjector implements ProgressListener {

  /**
   * The callback passed in is ignored; nothing is stored.
   */
  public ThirdInjector(WallpaperAdapter.WallpaperCallback builder) {
  }
}
