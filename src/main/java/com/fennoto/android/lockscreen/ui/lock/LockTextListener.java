/*
 * PIN listener that hands each entered PIN to LockActivity.checkPin. The Kotlin check throws if
 * the entered value is null, before checkPin sees it.
 */
package com.fennoto.android.lockscreen.ui.lock;

import kotlin.jvm.internal.Intrinsics;

import com.fennoto.android.lockscreen.utils.uiUtils.PinCodeListener;

final class LockTextListener implements PinCodeListener {
    private LockActivity activity;

    LockTextListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPinEntered(String it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        LockActivity.checkPin(activity, it);
    }
}
