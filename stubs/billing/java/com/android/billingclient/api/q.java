// Stand-in for the billing library's purchases-updated listener (shortened name "q"), which is
// not served; written from the app's callers (SplashActivity).
package com.android.billingclient.api;

import java.util.List;

public interface q {
  void a(int responseCode, List<o> purchases);
}
