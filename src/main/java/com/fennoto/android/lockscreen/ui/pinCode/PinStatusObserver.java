/*
 * LiveData observer that casts each emitted value to PinStatus and hands the non-null ones to
 * PinCodeFragment.onStatusChanged; a value of any other type would throw ClassCastException.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

final class PinStatusObserver implements android.arch.lifecycle.Observer {
    private com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment;

    PinStatusObserver(com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PinStatus pinStatus = (PinStatus)obj;
        if (pinStatus != null) {
            com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment.onStatusChanged(fragment, pinStatus);
        }
    }
}
