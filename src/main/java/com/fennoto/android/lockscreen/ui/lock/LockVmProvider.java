package com.fennoto.android.lockscreen.ui.lock;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import collections.internal.k;

/**
 * Returns the activity-scoped LockVm, so recreations of the same activity share one instance.
 */
final class LockVmProvider extends k implements b.b.a.a_2 {
    private LockActivity activity;

    LockVmProvider(LockActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Object a() {
        return (LockVm) ViewModelProviders.of((FragmentActivity)activity).get(LockVm.class);
    }
}
