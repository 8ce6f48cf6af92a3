/*
 * Observer for a stream of strings: each non-null value is passed to
 * PinCodeFragment.loadBackground with the captured fragment, and nulls are ignored.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

final class PinStringObserver implements android.arch.lifecycle.Observer {
    private com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment;

    PinStringObserver(com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String s = (String) obj;
        if (s != null) {
            com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment.loadBackground(fragment, s);
        }
    }
}
