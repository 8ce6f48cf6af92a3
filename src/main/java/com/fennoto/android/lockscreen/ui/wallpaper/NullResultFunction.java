package com.fennoto.android.lockscreen.ui.wallpaper;

import com.fennoto.android.lockscreen.b.WallpaperResponse;

final class NullResultFunction implements a.a.c.f {
  /**
   * Stateless, so one shared INSTANCE serves every network fetch.
   */
  static final a.a.c.f INSTANCE = new NullResultFunction();

  private NullResultFunction() {
  }

  @Override public final Object apply(Object o) {
    WallpaperResponse res = (WallpaperResponse) o;
    return null;
  }
}
