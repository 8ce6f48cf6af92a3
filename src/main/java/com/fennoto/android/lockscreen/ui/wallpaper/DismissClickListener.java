/*
 * Stateless negative-button handler for the apply dialog, shared through INSTANCE. A click only
 * dismisses the dialog.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  static final DialogInterface.OnClickListener INSTANCE = new DismissClickListener();

  private DismissClickListener() {
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    WallpaperActivity.dismissApplyDialog(dialog);
  }
}
