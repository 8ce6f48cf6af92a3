/*
 * Handles a tap on the PIN code row by asking the view model to open the PIN screen, which comes
 * back as an intent event.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.view.View;

final class PinCodeClickListener implements View.OnClickListener {
   private MainFragment fragment;

   @Override
   public final void onClick(View view) {
      MainFragment.getMainVm$p(this.fragment).openPinCode();
   }

   PinCodeClickListener(MainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
