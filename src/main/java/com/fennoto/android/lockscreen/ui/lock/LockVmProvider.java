/*
 * Kotlin Function0 that fetches LockVm from ViewModelProviders for the activity. Repeated calls
 * and recreations of the same activity therefore share one view model.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;

final class LockVmProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    private LockActivity activity;

    LockVmProvider(LockActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Object invoke() {
        return (LockVm) ViewModelProviders.of((FragmentActivity)activity).get(LockVm.class);
    }
}
