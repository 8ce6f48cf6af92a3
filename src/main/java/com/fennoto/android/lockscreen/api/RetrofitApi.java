/*
 * Retrofit endpoint that fetches the wallpaper list as an RxJava Single, with the path resolved
 * against RetrofitClient's base URL.
 */
package com.fennoto.android.lockscreen.api;

import io.reactivex.Single;

import com.fennoto.android.lockscreen.b.WallpaperResponse;

import retrofit2.http.GET;

public interface RetrofitApi {
    @GET("guides_res/androidlockscreen/dbzlock/example.json")
    Single<WallpaperResponse> getWallpapers();
}
