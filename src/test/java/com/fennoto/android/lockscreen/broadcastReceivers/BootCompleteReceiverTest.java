/*
 * Checks what boot does with the saved lock flag: with the lock on, BOOT_COMPLETED starts
 * StartReceiverService and opens LockActivity; with it off, nothing starts.
 */
package com.fennoto.android.lockscreen.broadcastReceivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.services.StartReceiverService;
import com.fennoto.android.lockscreen.ui.lock.LockActivity;
import com.fennoto.android.lockscreen.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class BootCompleteReceiverTest extends AppTest {

    /** Delivers BOOT_COMPLETED to the receivers the manifest declares for it. */
    private void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Robolectric queues the broadcast on the main looper, so idling it is what runs the
        // receivers before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withTheLockOnBootStartsTheServiceAndTheLock() {
        // Set before boot because the receiver reads the flag when it runs; the off case depends
        // only on a fresh preferences file defaulting to false.
        AppUtils.setLockScreenActive(app, true);

        boot();

        assertEquals(StartReceiverService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(LockActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheLockOffBootStartsNothing() {
        boot();

        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
