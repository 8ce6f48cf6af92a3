package com.fennoto.android.lockscreen.utils.permissions;

import com.fennoto.android.lockscreen.b.WallpaperItem;

import java.util.Comparator;

/**
 * Comparator that puts selected items before the others.
 */
public final class ItemComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        // An object of any other type throws ClassCastException.
        WallpaperItem wobj1 = (WallpaperItem) obj1;
        WallpaperItem wobj2 = (WallpaperItem) obj2;
        // A null on either side compares equal, so nulls keep no fixed place.
        if(wobj1 == null || wobj2 == null) return 0;
        // -1 only when just the first is selected, 1 only when just the second is, otherwise 0.
        if ((wobj1.isSelected()) && (!wobj2.isSelected())){
            return -1;
        } else if ((wobj1.isSelected()) && (wobj2.isSelected())) {
            return 0;
        } else if ((!wobj1.isSelected()) && (!wobj2.isSelected())){
            return 0;
        } else if ((!wobj1.isSelected()) && (wobj2.isSelected())){
            return 1;
        }
        return 0;
    }

}
