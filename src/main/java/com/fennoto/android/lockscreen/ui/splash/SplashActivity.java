/*
 * Splash screen that creates the billing client in onCreate and hands the connection outcome to
 * BillingStateListener, which reads and writes the package-visible billingClient and
 * billingConnected fields. When the hosted fragment reports an interaction, it passes parameters
 * naming "com.dbzlockksubss" with type "subs" to the billing client. a(int, List) opens
 * MainActivity once it receives code 0 and a list holding an item whose a() equals that same
 * string, provided a fragment occupies the container.
 */
package com.fennoto.android.lockscreen.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.o;
import com.android.billingclient.api.q;
import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.a.OnFragmentInteractionListener;
import com.fennoto.android.lockscreen.ui.main.MainActivity;

import java.util.List;

public class SplashActivity extends AppCompatActivity implements q, OnFragmentInteractionListener {

  c_2 billingClient;
  boolean billingConnected = false;

  final void showBillingError() {
    Toast.makeText(this, R.string.error_connecting_billing, Toast.LENGTH_SHORT).show();
  }

  /**
   * finish() removes the splash from the back stack, so Back from MainActivity does not return
   * here.
   */
  final void openMainActivity() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override public final void onFragmentInteraction() {
    j builder = i.c().a("com.dbzlockksubss").b("subs");
    // Only a returned -1 is handled; any other code is ignored here.
    int responseCode = billingClient.a(this, builder.a());

    // -1: billing service disconnected
    if (responseCode == -1) {
      showBillingError();
    }
  }

  @Override public final void a(int responseCode, List<o> purchases) {
    if (purchases != null) {
      if (responseCode == 0) {
        if (purchases.size() > 0) {
          for (o purchase : purchases) {
            if (purchase.a().equals("com.dbzlockksubss")) {
              // With no fragment in the container, a matching item is skipped. Each further match
              // calls openMainActivity again.
              if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
                openMainActivity();
              }
            }
          }
        }
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    billingClient = c_2.a(this).a(this).a();
    billingClient.a(new BillingStateListener(this));
  }
}
