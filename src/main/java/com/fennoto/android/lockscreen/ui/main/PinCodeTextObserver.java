/*
 * Writes the label resource id from the view model into the pinCodeText view, turning it into a
 * string through the fragment.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.arch.lifecycle.Observer;
import android.view.View;
import android.widget.TextView;

import com.dbzlockkscre.R;

final class PinCodeTextObserver implements Observer {
   private MainFragment fragment;

   @Override
   public final void onChanged(Object value) {
      Integer labelRes = (Integer)value;
      if(labelRes != null) {
         // A fragment with no view, or a layout without pinCodeText, turns the change into a no-op
         // rather than a crash.
         View view = this.fragment.getView();
         if(view != null) {
            TextView pinCodeText = (TextView)view.findViewById(R.id.pinCodeText);
            if(pinCodeText != null) {
               // getString needs the fragment attached to resolve the resource id.
               String label = this.fragment.getString(labelRes.intValue());
               pinCodeText.setText((CharSequence)label);
            }
         }
      }

   }

   PinCodeTextObserver(MainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
