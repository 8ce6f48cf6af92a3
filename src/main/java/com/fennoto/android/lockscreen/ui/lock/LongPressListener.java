/*
 * Long-click handler that forwards to the PIN code view's handleLongClick. It returns true, so no
 * ordinary click follows.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.view.View;

final class LongPressListener implements View.OnLongClickListener {
    private LockActivity activity;

    LongPressListener(LockActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View v) {
        LockActivity.getPinCodeView(activity).handleLongClick();
        return true;
    }
}
