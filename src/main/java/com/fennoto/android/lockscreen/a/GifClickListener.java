/*
 * Click handler that forwards a click to its VendingFragment, which passes it on to the fragment's
 * interaction listener.
 */
package com.fennoto.android.lockscreen.a;

import android.view.View;

final class GifClickListener implements View.OnClickListener {
        private final VendingFragment fragment;

        GifClickListener(VendingFragment fragment) {
            this.fragment = fragment;
        }

        public final void onClick(View view) {
            this.fragment.notifyInteraction();
        }
    }
