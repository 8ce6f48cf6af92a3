/*
 * Positive-button handler of the remove dialog. A click clears the stored wallpaper preferences
 * through WallpaperActivity and dismisses the dialog.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.content.DialogInterface;

final class RemoveClickListener implements DialogInterface.OnClickListener {
  private final WallpaperActivity activity;

  RemoveClickListener(WallpaperActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    activity.removeSelectedWallpaper(dialog);
  }
}
