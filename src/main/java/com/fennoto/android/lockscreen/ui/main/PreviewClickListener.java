/*
 * Handles a tap on the preview row by asking the view model for a PreviewActivity intent, which
 * MainActivity then starts.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.view.View;

final class PreviewClickListener implements View.OnClickListener {
   private MainFragment fragment;

   @Override
   public final void onClick(View view) {
      MainFragment.getMainVm$p(this.fragment).openPreview();
   }

   PreviewClickListener(MainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
