/*
 * Kotlin Function0 that creates a CallStateListener bound to the LockActivity it holds, one new
 * listener per call.
 */
package com.fennoto.android.lockscreen.ui.lock;

import kotlin.jvm.internal.Lambda;

final class CallStateListenerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    private LockActivity activity;

    CallStateListenerFactory(LockActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Object invoke() {
        return new CallStateListener(this.activity);
    }
}
