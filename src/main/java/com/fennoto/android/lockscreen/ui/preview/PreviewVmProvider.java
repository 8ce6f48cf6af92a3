/*
 * Lazy supplier of the PreviewVm scoped to the fragment's activity, so all fragments of one
 * activity share it; if it is called while the fragment is detached, throwNpe throws.
 */
package com.fennoto.android.lockscreen.ui.preview;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

final class PreviewVmProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    private PreviewFragment fragment;

    PreviewVmProvider(PreviewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return (PreviewVm) ViewModelProviders.of(activity).get(PreviewVm.class);
    }
}
