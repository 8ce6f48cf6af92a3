/*
 * RecyclerView adapter over a wallpaper list supplied through WallpaperAdapterBuilder. Each cell
 * loads its image with Glide and shows the selected marker for selected items. Taps travel from
 * WallpaperViewHolder to the listener field. indexOfWallpaper, toggleSelected and selectSingle
 * take and return positions, so they fit as mapping steps such as SelectionFunction.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.b.WallpaperItem;

import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {
  private Context context;
  private List<WallpaperItem> wallpapers;
  WallpaperSelectionListener listener;

  private WallpaperAdapter(WallpaperAdapterBuilder builder) {
    listener = builder.getListener();
    context = builder.getContext();
    wallpapers = builder.getWallpapers();
  }

  /**
   * Package-visible route to the private constructor; the byte argument is ignored.
   */
  WallpaperAdapter(WallpaperAdapterBuilder builder, byte unused) {
    this(builder);
  }

  @Override public final int getItemCount() {
    return wallpapers.size();
  }

  /**
   * Matches on ids; returns 0 when nothing matches, the same as the first position.
   */
  final int indexOfWallpaper(WallpaperItem wallpaper) {
    for (int i = 0; i < getItemCount(); i++) {
      WallpaperItem current = getItem(i);
      // Example: for ids A, B, C, input B gives 1 and input Z gives 0. wallpaper.getId() must be
      // non-null.
      if (wallpaper.getId().equals(current.getId())) return i;
    }
    return 0;
  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.cell_wallpaper, parent, false);
    return new WallpaperViewHolder(this, view);
  }

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    WallpaperViewHolder vh = (WallpaperViewHolder) holder;
    WallpaperItem item = getItem(position);
    com.bumptech.glide.Glide.with(context)
        .load(item.getUrl())
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        .into(vh.imageView);
    // Set on every bind because recycled holders keep the previous cell's visibility.
    vh.selectedView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
  }

  WallpaperItem getItem(int position) {
    return wallpapers.get(position);
  }

  /**
   * Flips the flag of the item at position without notifying, so the cell is refreshed only if the
   * caller does so.
   */
  final Integer toggleSelected(Integer position) throws Exception {
    getItem(position).setSelected(!getItem(position).isSelected());
    return position;
  }

  /**
   * Clears the first selected item other than position and refreshes that cell, but never marks
   * position itself. With nothing selected, oldPosition stays 0, so item 0 is cleared unless
   * position is 0. Example: selection at 3, call with 5, item 3 cleared and notified, returns 5.
   */
  final Integer selectSingle(Integer position) throws Exception {
    int oldPosition = 0;
    for (int i = 0; i < getItemCount(); i++) {
      WallpaperItem item = getItem(i);
      if (item.isSelected()) {
        oldPosition = i;
        break;
      }
    }
    if (oldPosition != position) {
      getItem(oldPosition).setSelected(false);
      // Refresh the previously selected cell
      notifyItemChanged(oldPosition);
    }
    return position;
  }
}
