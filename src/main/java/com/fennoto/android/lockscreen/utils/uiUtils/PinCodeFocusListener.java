/*
 * Keeps the dot highlight and cursor in step with the focus of PinCodeView's inner EditText and
 * passes the focus change on. When focus arrives, the dot at the index equal to the text length,
 * the next slot to fill, is selected; losing focus clears every dot. The external listener is then
 * called with the PinCodeView as the source.
 */
package com.fennoto.android.lockscreen.utils.uiUtils;

import android.view.View;

/**
 * Listener to detect focus change.
 */
final class PinCodeFocusListener implements View.OnFocusChangeListener {

    private PinCodeView pinCodeView;

    PinCodeFocusListener(PinCodeView pinCodeView) {
        this.pinCodeView = pinCodeView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int length = pinCodeView.input.getText().length();
        for (int i = 0; i < pinCodeView.count; i++) {
            // With count 4 and text "12", only dot 2 is selected; with all 4 digits entered, no
            // dot is.
            pinCodeView.getChildAt(i).setSelected(hasFocus && (i == length));
        }
        // Keeps the cursor at the end so new digits append.
        pinCodeView.input.setSelection(length);
        if (pinCodeView.focusListener != null) {
            pinCodeView.focusListener.onFocusChange(pinCodeView, hasFocus);
        }
    }

}
