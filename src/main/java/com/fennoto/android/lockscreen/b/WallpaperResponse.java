package com.fennoto.android.lockscreen.b;

import android.support.transition.ae;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallpaperResponse {
    /**
     * Maps the JSON field "content". It stays null when the field is absent.
     */
    @SerializedName("content")
    private List<ae> contents = (List<ae>)null;

    public List<ae> getContents() {
        return contents;
    }
}
