/*
 * Drives SplashActivity's start-up choice from the billing client's callbacks. The no-argument a()
 * clears the activity's billingConnected flag. a(int) with 0 sets that flag and queries "subs". It
 * opens MainActivity when the result has code 0 and a non-empty list, and otherwise shows
 * VendingFragment in the container.
 */
package com.fennoto.android.lockscreen.ui.splash;

import com.android.billingclient.api.h;
import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.a.VendingFragment;

final class BillingStateListener implements h {
  private SplashActivity activity;

  BillingStateListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public final void a() {
    activity.billingConnected = false;
  }

  @Override public final void a(int billingResponseCode) {
    if (billingResponseCode == 0) {
      activity.billingConnected = true;
      if (activity.billingConnected) {
        com.android.billingclient.api.p result = activity.billingClient.a("subs");
        if (result != null
            && result.a() == 0
            && result.b() != null
            && result.b().size() > 0) {
          activity.openMainActivity();
        } else {
          // commitAllowingStateLoss lets this replace run even if the callback arrives after the
          // activity has saved its state.
          activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, VendingFragment.newInstance()).commitAllowingStateLoss();
        }
      } else {
        activity.showBillingError();
      }
    }
  }
}
