package ui.wallpaper;

import app.ui.WallpaperAdapter;

import listeners.CancelListener;

public class SecondInjector implements CancelListener {

  /**
   * The callback passed in is ignored; nothing is stored.
   */
  public SecondInjector(WallpaperAdapter.WallpaperCallback builder) {
  }
}
