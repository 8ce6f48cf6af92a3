/*
 * RxJava mapping step that turns a WallpaperItem into its adapter position by matching ids,
 * falling back to 0.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import com.fennoto.android.lockscreen.b.WallpaperItem;

class SelectionFunction implements io.reactivex.functions.Function {

  private final WallpaperAdapter adapter;

  SelectionFunction(WallpaperAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public final Object apply(Object t) {
    return adapter.indexOfWallpaper((WallpaperItem) t);
  }
}
