/*
 * Maps a WallpaperResponse to its contents for an RxJava map step; the raw Function casts its
 * input, so any other type throws ClassCastException.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import com.fennoto.android.lockscreen.b.WallpaperResponse;

final class ResponseContentsFunction implements io.reactivex.functions.Function {
  /**
   * Stateless, so one shared INSTANCE serves every network fetch.
   */
  static final io.reactivex.functions.Function INSTANCE = new ResponseContentsFunction();

  private ResponseContentsFunction() {
  }

  @Override public final Object apply(Object o) {
    WallpaperResponse res = (WallpaperResponse) o;
    return res.getContents();
  }
}
