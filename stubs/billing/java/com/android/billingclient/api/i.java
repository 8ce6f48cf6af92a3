// Stand-in for the billing library's purchase flow params (shortened name "i"), which is not
// served; written from the app's callers (SplashActivity). Holds the sku and its type.
package com.android.billingclient.api;

public class i {
  final String sku;
  final String type;

  i(String sku, String type) {
    this.sku = sku;
    this.type = type;
  }

  /** A new params builder. */
  public static j c() {
    return new j();
  }
}
