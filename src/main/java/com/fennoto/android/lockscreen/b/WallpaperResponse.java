package com.fennoto.android.lockscreen.b;

import android.support.transition.ae;

import com.google.gson.a.b_2;

import java.util.List;

public class WallpaperResponse {
    /**
     * Maps the JSON field "content". It stays null when the field is absent.
     */
    @b_2(a = "content")
    private List<ae> contents = (List<ae>)null;
}
