package com.fennoto.android.lockscreen.ui.wallpaper;

/**
 * Called on every cell tap, including taps on an already flagged item.
 */
public interface WallpaperSelectionListener {
  void onWallpaperSelected(android.support.transition.ae wallpaper);
}
