/*
 * Holds no state; the byte constructor only delegates to the private one.
 */
package com.fennoto.android.lockscreen.ui.preview;

public final class PreviewFragmentCompanion {
    private PreviewFragmentCompanion() {
    }

    public PreviewFragmentCompanion(byte b) {
        this();
    }
}
