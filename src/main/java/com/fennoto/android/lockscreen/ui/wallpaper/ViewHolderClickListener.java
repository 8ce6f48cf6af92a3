/*
 * Turns a tap on a grid cell into onWallpaperSelected, passing the item at the holder's adapter
 * position as read at click time.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.view.View;

final class ViewHolderClickListener implements View.OnClickListener {
  private final WallpaperViewHolder holder;

  ViewHolderClickListener(WallpaperViewHolder holder) {
    this.holder = holder;
  }

  @Override public final void onClick(View v) {
    holder.adapter.listener.onWallpaperSelected(holder.adapter.getItem(holder.getAdapterPosition()));
  }
}
