/*
 * Fluent builder collecting the context, selection listener and list that WallpaperAdapter's
 * constructor reads through the package-visible getters. Each setter returns this so calls chain.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.content.Context;

import com.fennoto.android.lockscreen.b.WallpaperItem;

import java.util.List;

/**
 * Unset fields reach the adapter as null. setWallpapers is required because WallpaperAdapter.getItemCount()
 * calls size() on the list.
 */
public final class WallpaperAdapterBuilder {
  private WallpaperSelectionListener listener;
  private Context context;
  private List<WallpaperItem> wallpapers;

  public final WallpaperAdapterBuilder setContext(Context context) {
    this.context = context;
    return this;
  }

  public final WallpaperAdapterBuilder setListener(WallpaperSelectionListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Stored by reference, so the adapter works on the caller's own list.
   */
  public final WallpaperAdapterBuilder setWallpapers(List<WallpaperItem> wallpapers) {
    this.wallpapers = wallpapers;
    return this;
  }

  final WallpaperSelectionListener getListener() {
    return this.listener;
  }

  final List<WallpaperItem> getWallpapers() {
    return this.wallpapers;
  }

  final Context getContext() {
    return this.context;
  }
}
