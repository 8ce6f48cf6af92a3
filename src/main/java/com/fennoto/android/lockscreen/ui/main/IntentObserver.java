/*
 * Starts each non-null Intent that the view model's intent event delivers, using the MainActivity
 * passed to the constructor.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.arch.lifecycle.Observer;
import android.content.Intent;

final class IntentObserver implements Observer {
   private MainActivity activity;

   @Override
   public final void onChanged(Object value) {
      Intent intent = (Intent)value;
      // A null value is skipped rather than handed to startActivity.
      if(intent != null) {
         this.activity.startActivity(intent);
      }

   }

   IntentObserver(MainActivity activity) {
      super();
      this.activity = activity;
   }
}
