/*
 * Holds no state; the byte constructor only delegates to the private one.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

public final class PinFragmentCompanion {
    private PinFragmentCompanion() {
    }

    public PinFragmentCompanion(byte b) {
        this();
    }
}
