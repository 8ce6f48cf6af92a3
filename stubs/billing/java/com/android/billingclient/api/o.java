// Stand-in for the billing library's purchase (shortened name "o"), which is not served;
// written from the app's callers (SplashActivity). Holds only the product id.
package com.android.billingclient.api;

public class o {
  private final String sku;

  public o(String sku) {
    this.sku = sku;
  }

  /** The purchase's product id (sku). */
  public String a() {
    return sku;
  }
}
