/*
 * Runnable that closes the PIN screen by finishing the activity that hosts the given
 * PinCodeFragment; when the fragment is no longer attached, run does nothing.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

final class PinFinishRunnable implements Runnable {
    private com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment;

    PinFinishRunnable(com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            android.support.v4.app.FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            activity.finish();
        }
    }
}
