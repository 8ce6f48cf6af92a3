package com.fennoto.android.lockscreen.ui.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import collections.internal.j;

/**
 * Receives the image loaded by WallpaperVm.selectWallpaper, saves it, and records the choice in
 * "common_prefs".
 */
final class WallpaperImageTarget extends com.a.a.g.a.f {

  private WallpaperVm viewModel;

  WallpaperImageTarget(WallpaperVm viewModel) {
    super();
    this.viewModel = viewModel;
  }

  @Override public final void a(Object o, com.a.a.g.b.f transition) {
    // This cast requires the request in selectWallpaper to deliver a Bitmap.
    Bitmap bitmap = (Bitmap) o;
    String url = viewModel.saveBitmap(bitmap, viewModel.selectedItem.a());
    // TextUtils.isEmpty also covers the null that saveBitmap returns on failure.
    if (!TextUtils.isEmpty(url)) {
      Context context = viewModel.appContext;
      String id = viewModel.selectedItem.a();
      j.b(context, "$receiver");
      j.b(id, "id");
      j.b(url, "uri");
      SharedPreferences preferences = context.getSharedPreferences("common_prefs", 0);
      j.a(preferences, "getSharedPreferences(COM\u2026FS, Context.MODE_PRIVATE)");
      SharedPreferences.Editor editor = preferences.edit();
      j.a(editor, "editor");
      editor.putString("selected_image_id", id);
      editor.putString("image_path", url);
      editor.putBoolean("selected_image", true);
      editor.apply();
      // setValue must run on the main thread.
      viewModel.getStatusLiveData().setValue(LoadState.SUCCESS_LOADING);
    } else {
      viewModel.getStatusLiveData().setValue(LoadState.ERROR_LOADING);
    }
  }
}
