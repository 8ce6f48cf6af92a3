package com.fennoto.android.lockscreen;

import com.dbzlockkscre.R;

/**
 * Attribute sets of the app's own views.
 */
public final class Styleables {
    /** PinCodeView's attributes, in the index order its constructor reads. */
    public static final int[] PinCodeViewAttrs = R.styleable.PinCodeView;

    private Styleables() {
    }
}
