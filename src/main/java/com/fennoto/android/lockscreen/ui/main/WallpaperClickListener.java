/*
 * Handles a tap on the wallpaper row by asking the view model for a WallpaperActivity intent,
 * which MainActivity then starts.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.view.View;

final class WallpaperClickListener implements View.OnClickListener {
   private MainFragment fragment;

   @Override
   public final void onClick(View view) {
      MainFragment.getMainVm$p(this.fragment).openWallpaper();
   }

   WallpaperClickListener(MainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
