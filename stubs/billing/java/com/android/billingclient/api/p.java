// Stand-in for the billing library's purchases query result (shortened name "p"), which is not
// served; written from the app's callers (BillingStateListener).
package com.android.billingclient.api;

import java.util.List;

public class p {
  private final int responseCode;
  private final List<o> purchases;

  p(int responseCode, List<o> purchases) {
    this.responseCode = responseCode;
    this.purchases = purchases;
  }

  /** The response code (0 = OK). */
  public int a() {
    return responseCode;
  }

  /** The purchases found. */
  public List<o> b() {
    return purchases;
  }
}
