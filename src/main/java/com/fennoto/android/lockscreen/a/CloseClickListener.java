/*
 * Click handler that finishes the activity hosting a given VendingFragment.
 */
package com.fennoto.android.lockscreen.a;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
        private final VendingFragment fragment;

        CloseClickListener(VendingFragment fragment) {
            this.fragment = fragment;
        }

        public final void onClick(View it) {
            // A detached fragment has no activity, so the click then does nothing.
            if(fragment.getActivity() != null){
                fragment.getActivity().finish();
            }
        }
    }
