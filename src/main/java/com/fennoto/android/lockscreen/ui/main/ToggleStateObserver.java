/*
 * Moves the toggle to the boolean pushed by the view model's lock-screen event, and skips the
 * update when the value, view or toggle is missing.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.arch.lifecycle.Observer;
import android.view.View;
import android.widget.ToggleButton;

import com.dbzlockkscre.R;

final class ToggleStateObserver implements Observer {
   private MainFragment fragment;

   @Override
   public final void onChanged(Object value) {
      Boolean enabled = (Boolean)value;
      if(enabled != null) {
         View view = this.fragment.getView();
         if(view != null) {
            ToggleButton toggle = (ToggleButton)view.findViewById(R.id.toggle);
            if(toggle != null) {
               // setChecked calls the toggle's change listener when the state differs, so a change
               // applied here also reaches toggleLockScreen.
               toggle.setChecked(enabled.booleanValue());
            }
         }
      }

   }

   ToggleStateObserver(MainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
