/*
 * Opens the security settings through AppUtils when the settings row is tapped, using the
 * fragment's current activity as the context.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fennoto.android.lockscreen.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

final class SettingsClickListener implements View.OnClickListener {
   private MainFragment fragment;

   @Override
   public final void onClick(View view) {
      FragmentActivity activity = this.fragment.getActivity();
      // A detached fragment makes this throw a NullPointerException rather than pass null to
      // AppUtils.
      if(activity == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
      AppUtils.openSecuritySettings((Context)activity);
   }

   SettingsClickListener(MainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
