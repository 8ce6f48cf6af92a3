/*
 * Runs the stored no-argument function, such as a bound MainActivity reference, when the snackbar
 * action is tapped.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class SnackbarActionListener implements View.OnClickListener {
   private Function0 action;

   @Override
   public final void onClick(View view) {
      // The returned value, Unit for the references here, is discarded.
      this.action.invoke();
   }

   SnackbarActionListener(int actionText, Function0 action) {
      super();
      this.action = action;
   }
}
