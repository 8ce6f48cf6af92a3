package com.fennoto.android.lockscreen.ui.preview;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.s;

final class PreviewVmProvider extends b.b.b.k implements b.b.a.a_2 {
    private PreviewFragment fragment;

    PreviewVmProvider(PreviewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        s activity = fragment.getActivity();
        if (activity == null) {
            b.b.b.j.a();
        }
        return (PreviewVm) ViewModelProviders.of(activity).get(PreviewVm.class);
    }
}
