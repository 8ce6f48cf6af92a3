/*
 * Adapts PinCodeListener callbacks: every PIN the view reports is passed, together with the
 * captured fragment, to the static PinCodeFragment.onPinEntered.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

final class PinInputListener implements com.fennoto.android.lockscreen.utils.uiUtils.PinCodeListener {
    private com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment;

    PinInputListener(com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPinEntered(String pin) {
        com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment.onPinEntered(fragment, pin);
    }
}
