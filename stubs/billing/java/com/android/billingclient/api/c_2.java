// Stand-in for the billing library's client (shortened name "c_2"), which is not served;
// written from the app's callers (SplashActivity, BillingStateListener). It connects at once
// and answers unpaid unless a test has recorded a purchase with recordPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
  /** Recorded purchases: empty by default; only tests fill it, through recordPurchase. */
  private static final List<o> PURCHASES = new ArrayList<>();

  private final q listener;
  private boolean connected;

  private c_2(q listener) {
    this.listener = listener;
  }

  /** Only tests call this: records a purchase of this sku. */
  public static void recordPurchase(String sku) {
    synchronized (PURCHASES) {
      PURCHASES.add(new o(sku));
    }
  }

  /** Only tests call this: removes every recorded purchase. */
  public static void clearPurchases() {
    synchronized (PURCHASES) {
      PURCHASES.clear();
    }
  }

  private static List<o> purchasesOf(String sku) {
    List<o> found = new ArrayList<>();
    synchronized (PURCHASES) {
      for (o purchase : PURCHASES) {
        if (sku != null && sku.equals(purchase.a())) {
          found.add(purchase);
        }
      }
    }
    return found;
  }

  /** A new client builder. */
  public static Builder a(Context context) {
    // The context is ignored here, while the library's builder needs it to reach the billing
    // service.
    return new Builder();
  }

  /** Starts the connection: connects at once and reports 0 (OK). */
  public void a(h stateListener) {
    connected = true;
    stateListener.a(0);
  }

  /** Queries purchases: code 0 with the recorded purchases (none by default). */
  public p a(String skuType) {
    synchronized (PURCHASES) {
      return new p(0, new ArrayList<>(PURCHASES));
    }
  }

  /**
   * Launches the purchase flow: -1 when not connected; else 0, and the flow ends at once with
   * code 0 and the recorded purchases of the params' sku, or code 1 (user canceled) and null.
   */
  public int a(Activity activity, i params) {
    if (!connected) {
      return -1;
    }
    // The flow finishes before this call returns and shows no purchase screen, whereas the library
    // reports the result to the listener later.
    List<o> found = purchasesOf(params.sku);
    if (found.isEmpty()) {
      listener.a(1, null);
    } else {
      listener.a(0, found);
    }
    return 0;
  }

  public static class Builder {
    private q listener;

    Builder() {
    }

    /** Sets the purchases-updated listener. */
    public Builder a(q listener) {
      this.listener = listener;
      return this;
    }

    /** Builds the client. */
    public c_2 a() {
      return new c_2(listener);
    }
  }
}
