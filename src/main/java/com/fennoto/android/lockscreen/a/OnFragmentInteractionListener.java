/*
 * Callback that a host context implements to hear of interactions in VendingFragment.
 */
package com.fennoto.android.lockscreen.a;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction();
}
