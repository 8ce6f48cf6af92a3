/*
 * Drives MainActivity under Robolectric. Tests save a pin by writing its hash into pin_code_prefs
 * and set the overlay permission through ShadowSettings. They then check the toolbar title, toggle
 * state and pin row text, where each row leads, and how the lock toggle acts. The toggle falls
 * back to off without a pin or without the overlay permission, and each refusal offers a snackbar
 * action toward the missing step; with both, it turns the lock on and starts StartReceiverService,
 * and a second click stops it.
 */
package com.fennoto.android.lockscreen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.services.StartReceiverService;
import com.fennoto.android.lockscreen.ui.pinCode.PinActivity;
import com.fennoto.android.lockscreen.ui.pinCode.PinStatus;
import com.fennoto.android.lockscreen.ui.preview.PreviewActivity;
import com.fennoto.android.lockscreen.ui.wallpaper.WallpaperActivity;
import com.fennoto.android.lockscreen.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

public class MainActivityTest extends AppTest {

    private void savePin() {
        app.getSharedPreferences("pin_code_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_account_created", true).putString("encrypted_pin", AppUtils.hashPin(app, "1234")).commit();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private String openedBy(MainActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        // Clicks a row and returns the class of the activity it started; the intent is consumed,
        // so each call sees only the latest start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void clickSnackbarAction(MainActivity activity) {
        // Idling first lets queued UI work run, so the snackbar's action view is in the hierarchy
        // to be found by the design library's id.
        ShadowLooper.idleMainLooper();
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
    }

    @Test
    public void showsStateAndEachRowOpensItsScreen() {
        savePin();
        AppUtils.setLockScreenActive(app, true);
        MainActivity activity = start();

        assertEquals("Lock Screen", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The toggle shows the lock flag saved before start.
        assertTrue(((ToggleButton) activity.findViewById(R.id.toggle)).isChecked());
        assertEquals("Change pin code", ((TextView) activity.findViewById(R.id.pinCodeText)).getText().toString());

        activity.findViewById(R.id.pincode).performClick();
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        // With a pin already saved, the pin row opens PinActivity in CHANGING mode, passed as a
        // Serializable extra under pin_code_status.
        assertEquals(PinStatus.CHANGING, pin.getSerializableExtra("pin_code_status"));
        assertEquals(WallpaperActivity.class.getName(), openedBy(activity, R.id.wallpaper));
        assertEquals(PreviewActivity.class.getName(), openedBy(activity, R.id.preview));

        activity.findViewById(R.id.settings).performClick();
        // The settings row starts the system security settings by action alone, with no component
        // to check.
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutAPinTheToggleGoesBackAndOffersToCreateOne() {
        // Permission granted but no pin saved, so only the missing pin can make the toggle refuse.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = start();
        assertEquals("Create pin code", ((TextView) activity.findViewById(R.id.pinCodeText)).getText().toString());
        ToggleButton toggle = activity.findViewById(R.id.toggle);

        toggle.performClick();

        assertFalse(toggle.isChecked());
        // The refused click leaves the toggle off and starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        clickSnackbarAction(activity);
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        // The snackbar action opens PinActivity to create a pin.
        assertEquals(PinStatus.CREATING, pin.getSerializableExtra("pin_code_status"));
    }

    @Test
    public void withoutTheOverlayPermissionTheToggleGoesBackAndOffersTheSetting() {
        // Pin saved but overlay permission denied, so the permission alone blocks the toggle.
        ShadowSettings.setCanDrawOverlays(false);
        savePin();
        MainActivity activity = start();
        ToggleButton toggle = activity.findViewById(R.id.toggle);

        toggle.performClick();

        assertFalse(toggle.isChecked());
        assertFalse(AppUtils.isLockScreenActive(app));
        clickSnackbarAction(activity);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The overlay settings intent names this app with a package: URI, so the system opens this
        // app's own entry.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void withPermissionAndPinTheToggleStartsAndStopsTheLock() {
        ShadowSettings.setCanDrawOverlays(true);
        savePin();
        MainActivity activity = start();
        ToggleButton toggle = activity.findViewById(R.id.toggle);

        // With both in place, the first click saves the flag and starts StartReceiverService.
        toggle.performClick();

        assertTrue(toggle.isChecked());
        assertTrue(AppUtils.isLockScreenActive(app));
        assertEquals(StartReceiverService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The second click clears the flag and stops that same service.
        toggle.performClick();

        assertFalse(AppUtils.isLockScreenActive(app));
        assertEquals(StartReceiverService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
