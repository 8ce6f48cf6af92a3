package com.fennoto.android.lockscreen.ui.pinCode;

final class PinFinishRunnable implements Runnable {
    private com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment;

    PinFinishRunnable(com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            android.support.v4.app.s activity = fragment.getActivity();
            if (activity == null) {
                b.b.b.j.a();
            }
            activity.finish();
        }
    }
}
