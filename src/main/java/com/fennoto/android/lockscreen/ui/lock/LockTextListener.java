package com.fennoto.android.lockscreen.ui.lock;

import collections.internal.j;

import com.fennoto.android.lockscreen.utils.uiUtils.PinCodeListener;

/**
 * Passes each pin entered on the pin view to LockActivity.checkPin.
 */
final class LockTextListener implements PinCodeListener {
    private LockActivity activity;

    LockTextListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPinEntered(String it) {
        j.a(it, "it");
        LockActivity.checkPin(activity, it);
    }
}
