package com.fennoto.android.lockscreen.ui.lock;

import collections.internal.k;

/**
 * Builds the call listener bound to the given LockActivity for its lazy property.
 */
final class CallStateListenerFactory extends k implements b.b.a.a_2 {
    private LockActivity activity;

    CallStateListenerFactory(LockActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Object a() {
        return new CallStateListener(this.activity);
    }
}
