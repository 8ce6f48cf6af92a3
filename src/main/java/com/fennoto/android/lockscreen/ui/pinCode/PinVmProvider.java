package com.fennoto.android.lockscreen.ui.pinCode;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.s;

final class PinVmProvider extends b.b.b.k implements b.b.a.a_2 {
    private com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment;

    PinVmProvider(com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        s activity = fragment.getActivity();
        if (activity == null) {
            b.b.b.j.a();
        }
        return (PinVm) ViewModelProviders.of(activity).get(PinVm.class);
    }
}
