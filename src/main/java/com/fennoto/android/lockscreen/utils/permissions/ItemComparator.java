package com.fennoto.android.lockscreen.utils.permissions;

import android.support.transition.ae;

import java.util.Comparator;

/**
 * Comparator that puts items whose c() flag is set before the others.
 */
public final class ItemComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        // An object of any other type throws ClassCastException.
        ae wobj1 = (ae) obj1;
        ae wobj2 = (ae) obj2;
        // A null on either side compares equal, so nulls keep no fixed place.
        if(wobj1 == null || wobj2 == null) return 0;
        // -1 only when just the first has c(), 1 only when just the second has it, otherwise 0.
        if ((wobj1.c()) && (!wobj2.c())){
            return -1;
        } else if ((wobj1.c()) && (wobj2.c())) {
            return 0;
        } else if ((!wobj1.c()) && (!wobj2.c())){
            return 0;
        } else if ((!wobj1.c()) && (wobj2.c())){
            return 1;
        }
        return 0;
    }

}
