/*
 * Positive-button handler of the apply dialog. It carries the chosen WallpaperItem and hands it,
 * with the dialog, to WallpaperActivity.applyWallpaper.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.content.DialogInterface;

import com.fennoto.android.lockscreen.b.WallpaperItem;

final class ApplyClickListener implements DialogInterface.OnClickListener {
  private final WallpaperActivity activity;
  private final WallpaperItem item;

  ApplyClickListener(WallpaperActivity activity, WallpaperItem item) {
    this.activity = activity;
    this.item = item;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    activity.applyWallpaper(item, dialog);
  }
}
