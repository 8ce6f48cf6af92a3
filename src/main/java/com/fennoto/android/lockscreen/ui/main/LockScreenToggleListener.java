/*
 * Forwards each checked-state change of the lock-screen toggle to the fragment's view model, which
 * decides whether the change is kept.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.widget.CompoundButton;

final class LockScreenToggleListener implements CompoundButton.OnCheckedChangeListener {
   private MainFragment fragment;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // getMainVm$p throws if the fragment never set its view model, as when no activity was
      // attached during onCreate.
      MainFragment.getMainVm$p(this.fragment).toggleLockScreen(isChecked);
   }

   LockScreenToggleListener(MainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
