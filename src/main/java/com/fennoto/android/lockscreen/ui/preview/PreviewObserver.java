/*
 * Passes each non-null string it observes to PreviewFragment.loadBackground for the captured
 * fragment; nulls are skipped.
 */
package com.fennoto.android.lockscreen.ui.preview;

final class PreviewObserver implements android.arch.lifecycle.Observer {
    private PreviewFragment fragment;

    PreviewObserver(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String s = (String) obj;
        if (s != null) {
            PreviewFragment.loadBackground(fragment, s);
        }
    }
}
