package com.fennoto.android.lockscreen.ui.wallpaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dbzlockkscre.R;

/**
 * Holds the image and selection-marker views of one cell; the marker's visibility is set on each
 * bind.
 */
final class WallpaperViewHolder extends RecyclerView.ViewHolder {
  final WallpaperAdapter adapter;
  ImageView imageView;
  ImageView selectedView;

  WallpaperViewHolder(WallpaperAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    imageView = view.findViewById(R.id.image);
    selectedView = view.findViewById(R.id.selected);
    // This is called to create a new ViewHolder, so click listeners can be set here
    view.setOnClickListener(new ViewHolderClickListener(this));
  }
}
