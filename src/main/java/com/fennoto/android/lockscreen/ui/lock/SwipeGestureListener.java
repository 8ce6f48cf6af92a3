/*
 * Gesture listener that turns vertical flings into PIN pad visibility on LockActivity.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private LockActivity activity;

    public SwipeGestureListener(LockActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean onDown(MotionEvent e) {
        // Returning true on down is required for GestureDetector to deliver the later fling.
        return true;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Float startY = e1 != null ? e1.getY() : null;
        if(startY == null) {
            Intrinsics.throwNpe();
        }
        float startYValue = startY;
        Float endY = e2 != null ? e2.getY() : null;
        if(endY == null) {
            Intrinsics.throwNpe();
        }
        // Screen y grows downward, so a start at y=800 and an end at y=300 is an upward fling that
        // shows the pad. Equal y values return false.
        if(startYValue > endY) {
            LockActivity.showPinPad(this.activity);
            return true;
        } else if(e1.getY() < e2.getY()) {
            LockActivity.hidePinPad(this.activity);
            return true;
        } else {
            return false;
        }
    }
}
