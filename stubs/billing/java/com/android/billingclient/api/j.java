// Stand-in for the billing library's flow params builder (shortened name "j"), which is not
// served; written from the app's callers (SplashActivity).
package com.android.billingclient.api;

public class j {
  private String sku;
  private String type;

  j() {
  }

  /** Sets the sku. */
  public j a(String sku) {
    this.sku = sku;
    return this;
  }

  /** Sets the sku type. */
  public j b(String type) {
    this.type = type;
    return this;
  }

  /** Builds the params. */
  public i a() {
    return new i(sku, type);
  }
}
