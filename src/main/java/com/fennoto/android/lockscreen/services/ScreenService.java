package com.fennoto.android.lockscreen.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.support.c.a.g;

import collections.internal.n;
import collections.internal.o;
import b.c.d_2;
import b.c_2;

import com.fennoto.android.lockscreen.broadcastReceivers.ScreenStateReceiver;

/**
 * A scheduled job that keeps the screen receiver registered while the job runs.
 */
public final class ScreenService extends JobService {
    // Lazily created receiver, shared between start and stop of the job
    private final b.b_2 screenStateReceiver$delegate = c_2.a((b.b.a.a_2) ScreenStateReceiverFactory.INSTANCE);
    private static d_2[] $$delegatedProperties = new d_2[]{(d_2) o.a(new n(o.a(ScreenService.class), "screenStateReceiver", "getScreenStateReceiver()Lcom/fennoto/android/lockscreen/broadcastReceivers/ScreenStateReceiver;"))};

    private ScreenStateReceiver getScreenStateReceiver() {
        return (ScreenStateReceiver)this.screenStateReceiver$delegate.a();
    }

    public boolean onStartJob(JobParameters params) {
        g.a(this, (BroadcastReceiver)this.getScreenStateReceiver());
        d.a.a_2.a("ScreenService.onStartJob");
        // Returning true tells the scheduler the work continues, so the job stays running.
        return true;
    }

    public boolean onStopJob(JobParameters params) {
        // Unregistering an instance that was never registered throws IllegalArgumentException.
        // This relies on onStartJob having run first.
        this.unregisterReceiver((BroadcastReceiver)this.getScreenStateReceiver());
        d.a.a_2.a("ScreenService.onStopJob");
        // Returning true asks the scheduler to reschedule the job.
        return true;
    }
}
