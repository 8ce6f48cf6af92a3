/*
 * Gson model of the wallpaper response. Its content JSON array maps to contents, which stays null
 * when the array is absent.
 */
package com.fennoto.android.lockscreen.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallpaperResponse {
    @SerializedName("content")
    private List<WallpaperItem> contents = null;

    public List<WallpaperItem> getContents() {
        return contents;
    }
}
