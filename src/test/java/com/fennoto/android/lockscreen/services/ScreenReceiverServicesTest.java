/*
 * Checks the two holders of the screen-on receiver. StartReceiverService registers it and
 * schedules the ScreenService job when created, and undoes both when destroyed; ScreenService's
 * receiver lives from onStartJob to onStopJob. Each check sends SCREEN_ON and looks for a started
 * LockActivity.
 */
package com.fennoto.android.lockscreen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.ui.lock.LockActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

public class ScreenReceiverServicesTest extends AppTest {

    /** Turns the screen on and returns the activity that this started, or null. */
    private Intent screenOn() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes what it returns, so each call sees only activities
        // started since the one before.
        return shadowOf(app).getNextStartedActivity();
    }

    private List<JobInfo> pendingJobs() {
        return ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
    }

    @Test
    public void startReceiverServiceOpensTheLockOnScreenOnAndSchedulesTheJobUntilDestroyed() {
        ServiceController<StartReceiverService> service = Robolectric.buildService(StartReceiverService.class).create();

        assertEquals(LockActivity.class.getName(), screenOn().getComponent().getClassName());
        // Exactly one job is pending after create, and the next line shows it targets
        // ScreenService.
        assertEquals(1, pendingJobs().size());
        assertEquals(ScreenService.class.getName(), pendingJobs().get(0).getService().getClassName());

        service.destroy();

        // After destroy, screen-on starts nothing, so the receiver is gone, and no job is left
        // pending.
        assertNull(screenOn());
        assertTrue(pendingJobs().isEmpty());
    }

    @Test
    public void screenServiceOpensTheLockOnScreenOnWhileTheJobRuns() {
        ScreenService job = Robolectric.buildService(ScreenService.class).create().get();

        // The job callbacks are called directly with null parameters, so the service code they
        // reach must not read them.
        job.onStartJob(null);

        assertEquals(LockActivity.class.getName(), screenOn().getComponent().getClassName());

        job.onStopJob(null);

        assertNull(screenOn());
    }
}
