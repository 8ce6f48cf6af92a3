/*
 * Holds one wallpaper's id and URL as parsed from JSON; selected is transient, so Gson neither
 * fills nor writes it and it starts false on every parsed item.
 */
package com.fennoto.android.lockscreen.b;

/**
 * One wallpaper of the list, as Gson reads it: its id and image URL, and whether it is applied.
 */
public class WallpaperItem {
    private String id;
    private String url;
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
