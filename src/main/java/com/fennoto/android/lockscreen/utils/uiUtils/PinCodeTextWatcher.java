package com.fennoto.android.lockscreen.utils.uiUtils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Listener for text changes.
 */
final class PinCodeTextWatcher implements TextWatcher {

    private PinCodeView pinCodeView;

    PinCodeTextWatcher(PinCodeView pinCodeView) {
        this.pinCodeView = pinCodeView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // not used
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // not used
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Selection follows the same rule as on focus change: only the next empty dot, and only
        // while focused.
        int length = s.length();

        // change the selection state of the dots depending on the text length and focus state of the view
        boolean focused = pinCodeView.input.hasFocus();
        for (int i = 0; i < pinCodeView.count; i++) {
            pinCodeView.getChildAt(i).setSelected(focused && (i == length));
        }

        // notify the pin entered callback
        if (length == pinCodeView.count && pinCodeView.listener != null) {
            pinCodeView.listener.onPinEntered(s.toString());
        }
    }

}
