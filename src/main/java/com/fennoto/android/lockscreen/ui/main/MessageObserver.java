/*
 * Passes each non-null message resource id from the view model's message event to
 * MainActivity.handleMessage, which turns known ids into snackbars.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.arch.lifecycle.Observer;

final class MessageObserver implements Observer {
   private MainActivity activity;

   MessageObserver(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      Integer message = (Integer)value;
      // A null is skipped, so intValue is never called on it.
      if(message != null) {
         MainActivity.handleMessage(this.activity, message.intValue());
      }

   }
}
