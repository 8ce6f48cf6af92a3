/*
 * Touch listener that feeds every event to LockActivity's gesture detector. It reports the event
 * consumed exactly when the detector handles it.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {
    private LockActivity activity;

    GestureTouchListener(LockActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return LockActivity.getGestureDetector(activity).onTouchEvent(event);
    }
}
