/*
 * Mirrors the typed PIN onto the screen: each non-null string becomes the text of the PinCodeView
 * that the fragment looks up by R.id.pinCodeView through findCachedView.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

import com.dbzlockkscre.R;

final class PinTextObserver implements android.arch.lifecycle.Observer {
    private com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment;

    PinTextObserver(com.fennoto.android.lockscreen.ui.pinCode.PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String s = (String) obj;
        if (s != null) {
            ((com.fennoto.android.lockscreen.utils.uiUtils.PinCodeView) fragment.findCachedView(R.id.pinCodeView)).setText(s);
        }
    }
}
