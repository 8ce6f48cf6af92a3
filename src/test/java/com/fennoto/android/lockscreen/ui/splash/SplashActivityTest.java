/*
 * Runs SplashActivity against the c_2 billing client, whose recorded purchases decide how the
 * purchase flow ends. It checks three outcomes: no purchase, no connection to billing, and a
 * purchase of the subscription sku. The @After hook empties c_2's static purchase list, so a
 * purchase recorded in one test never leaks into the next.
 */
package com.fennoto.android.lockscreen.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.c_2;
import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.a.VendingFragment;
import com.fennoto.android.lockscreen.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppTest {

    @After
    public void clearPurchases() {
        c_2.clearPurchases();
    }

    private SplashActivity start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling after setup runs whatever the activity posted while starting, before any test
        // inspects its fragments or views.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void unpaidShowsVendingAndTheFlowEndsWithoutPurchase() {
        SplashActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VendingFragment);

        activity.findViewById(R.id.gif_container).performClick();

        // With nothing recorded, c_2 ends the flow with code 1 and a null list. The activity
        // reacts to that with no new screen, no toast and no finish.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFlowThatCannotReachBillingShowsTheError() {
        SplashActivity activity = start();
        // A client that never connected answers -1, as a disconnected service does.
        activity.billingClient = c_2.a(activity).a(activity).a();

        activity.findViewById(R.id.gif_container).performClick();

        assertEquals(activity.getString(R.string.error_connecting_billing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseMadeInTheFlowOpensMain() {
        SplashActivity activity = start();
        // This sku must equal the one the activity puts into the flow params, because c_2 only
        // returns purchases whose sku matches.
        c_2.recordPurchase("com.dbzlockksubss");

        activity.findViewById(R.id.gif_container).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
