package ui.wallpaper;

import app.ui.WallpaperAdapter;

import listeners.PauseListener;

public class FirstInjector implements PauseListener {

  /**
   * The callback passed in is ignored; nothing is stored.
   */
  public FirstInjector(WallpaperAdapter.WallpaperCallback builder) {
  }
}
