/*
 * Callback through which the adapter's cells report a tapped wallpaper to WallpaperActivity.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import com.fennoto.android.lockscreen.b.WallpaperItem;

public interface WallpaperSelectionListener {
  void onWallpaperSelected(WallpaperItem wallpaper);
}
