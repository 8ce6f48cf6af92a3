/*
 * Stateless negative-button handler for the remove dialog, shared through INSTANCE. A click only
 * dismisses the dialog.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
  static final DialogInterface.OnClickListener INSTANCE = new CancelClickListener();

  private CancelClickListener() {
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    WallpaperActivity.dismissRemoveDialog(dialog);
  }
}
