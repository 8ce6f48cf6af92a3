// Stand-in for the billing library's state listener (shortened name "h"), which is not served;
// written from the app's callers (SplashActivity, BillingStateListener).
package com.android.billingclient.api;

public interface h {
  /** The billing service disconnected. */
  void a();

  /** Setup finished with this response code (0 = OK). */
  void a(int responseCode);
}
