/*
 * Glide target that receives the downloaded bitmap for the view model's selectedItem and stores it
 * through saveBitmap. When a non-empty path comes back, it writes the id, path and a selected flag
 * to "common_prefs" and posts SUCCESS_LOADING. A null or empty path posts ERROR_LOADING.
 * selectedItem is read at delivery time, so a selection changed during the download decides the
 * id.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

final class WallpaperImageTarget extends com.bumptech.glide.request.target.SimpleTarget {

  private WallpaperVm viewModel;

  WallpaperImageTarget(WallpaperVm viewModel) {
    super();
    this.viewModel = viewModel;
  }

  @Override public final void onResourceReady(Object o, com.bumptech.glide.request.transition.Transition transition) {
    Bitmap bitmap = (Bitmap) o;
    String url = viewModel.saveBitmap(bitmap, viewModel.selectedItem.getId());
    if (!TextUtils.isEmpty(url)) {
      Context context = viewModel.appContext;
      String id = viewModel.selectedItem.getId();
      Intrinsics.checkParameterIsNotNull(context, "$receiver");
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(url, "uri");
      SharedPreferences preferences = context.getSharedPreferences("common_prefs", 0);
      Intrinsics.checkExpressionValueIsNotNull(preferences, "getSharedPreferences(COM\u2026FS, Context.MODE_PRIVATE)");
      SharedPreferences.Editor editor = preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      // markSelected reads these keys back, and WallpaperActivity.removeSelectedWallpaper deletes
      // them.
      editor.putString("selected_image_id", id);
      editor.putString("image_path", url);
      editor.putBoolean("selected_image", true);
      editor.apply();
      viewModel.getStatusLiveData().setValue(LoadState.SUCCESS_LOADING);
    } else {
      viewModel.getStatusLiveData().setValue(LoadState.ERROR_LOADING);
    }
  }
}
