/*
 * Lazy supplier of the PinVm scoped to the fragment's activity, so the fragment shares the
 * instance PinActivity created; if it is invoked before the fragment is attached, throwNpe throws.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

final class PinVmProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    private com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment;

    PinVmProvider(com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return (PinVm) ViewModelProviders.of(activity).get(PinVm.class);
    }
}
