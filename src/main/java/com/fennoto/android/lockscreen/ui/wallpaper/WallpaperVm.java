/*
 * View model that loads the wallpaper list once, from the network when a connection is active and
 * otherwise from a bundled raw JSON resource. Before publishing, it marks and sorts the stored
 * selection. It also starts the bitmap download for a chosen wallpaper; WallpaperImageTarget
 * writes the file and preferences and reports through statusLiveData. selectedItem is shared with
 * that target and with WallpaperActivity.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.dbzlockkscre.R;
import com.google.gson.GsonBuilder;
import com.fennoto.android.lockscreen.App;
import com.fennoto.android.lockscreen.api.RetrofitApi;
import com.fennoto.android.lockscreen.api.RetrofitClient;
import com.fennoto.android.lockscreen.b.WallpaperItem;
import com.fennoto.android.lockscreen.b.WallpaperResponse;
import com.fennoto.android.lockscreen.utils.permissions.ItemComparator;
import com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class WallpaperVm extends AndroidViewModel {

  private MutableLiveData<List<WallpaperItem>> wallpapers;
  private SingleLiveEvent<LoadState> statusLiveData;
  private SingleLiveEvent<WallpaperItem> selectedLiveData = new SingleLiveEvent<>();
  /**
   * One target is reused for every download; Glide clears a target's previous request when a new
   * load goes into it.
   */
  private com.bumptech.glide.request.target.SimpleTarget imageTarget = new WallpaperImageTarget(this);
  @SuppressLint("StaticFieldLeak")
  Context appContext;
  WallpaperItem selectedItem;

  public WallpaperVm(Application application) {
    super(application);
    appContext = application.getApplicationContext();
  }

  public final SingleLiveEvent<LoadState> getStatusLiveData() {
    // Created lazily, so the activity and the image target share one instance.
    if (statusLiveData == null) {
      statusLiveData = new SingleLiveEvent<>();
    }
    return statusLiveData;
  }

  public final void selectWallpaper(WallpaperItem wallpaper) {
    // Must be set before the load, because WallpaperImageTarget reads it when the bitmap arrives.
    selectedItem = wallpaper;
    getStatusLiveData().postValue(LoadState.START_LOADING);
    com.bumptech.glide.Glide.with(appContext).asBitmap().load(selectedItem.getUrl()).into(imageTarget);
  }

  public final SingleLiveEvent<WallpaperItem> getSelectedLiveData() {
    return selectedLiveData;
  }

  public final MutableLiveData<List<WallpaperItem>> getWallpapers() {
    // The fetch starts only on the first call; later calls return the same LiveData, whatever the
    // outcome.
    if (wallpapers == null) {
      wallpapers = new MutableLiveData<>();
      ConnectivityManager connectivityManager =
          (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo =
          connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
      if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
        RetrofitClient.getRetrofit()
            .create(RetrofitApi.class)
            .getWallpapers()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map((io.reactivex.functions.Function<WallpaperResponse, List<WallpaperItem>>) ResponseContentsFunction.INSTANCE)
            .map(list -> {
              markSelected(list);
              return list;
            })
            .subscribe(list -> wallpapers.postValue(list), e -> {
              // Any network or mapping failure is logged, and the bundled list is loaded instead.
              timber.log.Timber.e(e);
              loadLocalWallpapers();
            });
      } else {
        loadLocalWallpapers();
      }
    }
    return wallpapers;
  }

  private void loadLocalWallpapers() {
    Resources resources = appContext.getResources();
    // Failures in this chain are only logged, so the LiveData may stay without a value.
    InputStream exampleInputStream = resources.openRawResource(R.raw.example);
    io.reactivex.Single.just(exampleInputStream)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .map(WallpaperVm::readStream)
        .map(s -> {
          GsonBuilder gson = new GsonBuilder();
          WallpaperResponse response = gson.create().fromJson(s, WallpaperResponse.class);
          return response.getContents();
        })
        .map(wallpapers -> {
          markSelected(wallpapers);
          return wallpapers;
        })
        .subscribe(wallpapers -> this.wallpapers.postValue(wallpapers), timber.log.Timber::e);
  }

  /**
   * Sizes the buffer from available(), reads once and decodes as UTF-8. An IOException is printed
   * and an empty string returned.
   */
  private static String readStream(InputStream inputStream) {
    try {
      int size = inputStream.available();
      byte[] buffer = new byte[size];
      inputStream.read(buffer);
      inputStream.close();
      return new String(buffer, "UTF-8");
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Reads selected_image_id as written by WallpaperImageTarget. Only the first item with that id
   * is marked, and only then is the list sorted with ItemComparator. Example: stored B in [A, B,
   * C] marks B and sorts.
   */
  private void markSelected(List<WallpaperItem> wallpapers) {
    Intrinsics.checkParameterIsNotNull(appContext, "$receiver");
    String selectedId = appContext.getSharedPreferences("common_prefs", 0).getString("selected_image_id", "");
    Intrinsics.checkExpressionValueIsNotNull(selectedId, "getSharedPreferences(COM\u2026ng(SELECTED_IMAGE_ID, \"\")");

    if (TextUtils.isEmpty(selectedId)) return;
    // We don't look for the path, we just want to select one single image
    boolean itemFound = false;
    for (WallpaperItem wallpaper : wallpapers) {
      if (wallpaper.getId().equals(selectedId)) {
        wallpaper.setSelected(true);
        itemFound = true;
        break;
      }
    }
    if (itemFound) {
      Collections.sort(wallpapers, new ItemComparator());
    }
  }

  /**
   * Writes to "wallpaper_<id>.jpg" in internal storage, so id 7 gives wallpaper_7.jpg, as a
   * quality-100 JPEG. An existing file is reused without rewriting. A write failure returns null,
   * which WallpaperImageTarget treats as an error.
   */
  final String saveBitmap(Bitmap bitmap, String id) {
    File path = new File(appContext.getFilesDir(), "wallpaper_" + id + ".jpg");
    if (!path.exists()) {
      try (FileOutputStream os = new FileOutputStream(path)) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        return path.getPath();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      return path.getPath();
    }
    return null;
  }
}
