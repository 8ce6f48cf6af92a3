/*
 * JobService that keeps a ScreenStateReceiver registered while its job runs. The receiver is
 * created once through ScreenStateReceiverFactory on first use. It is registered via AppUtils in
 * onStartJob and unregistered in onStopJob, so the same object is added and then removed.
 */
package com.fennoto.android.lockscreen.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

import com.fennoto.android.lockscreen.broadcastReceivers.ScreenStateReceiver;
import com.fennoto.android.lockscreen.utils.AppUtils;

public final class ScreenService extends JobService {
    // Lazily created receiver, shared between start and stop of the job
    private final kotlin.Lazy screenStateReceiver$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0) ScreenStateReceiverFactory.INSTANCE);
    /**
     * Kotlin property metadata describing the lazily delegated screenStateReceiver property.
     */
    private static KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenService.class), "screenStateReceiver", "getScreenStateReceiver()Lcom/fennoto/android/lockscreen/broadcastReceivers/ScreenStateReceiver;"))};

    private ScreenStateReceiver getScreenStateReceiver() {
        return (ScreenStateReceiver)this.screenStateReceiver$delegate.getValue();
    }

    public boolean onStartJob(JobParameters params) {
        AppUtils.registerScreenReceiver(this, (BroadcastReceiver)this.getScreenStateReceiver());
        timber.log.Timber.d("ScreenService.onStartJob");
        // Returning true tells JobScheduler the work is still running, so the job stays alive
        // until it is stopped.
        return true;
    }

    public boolean onStopJob(JobParameters params) {
        this.unregisterReceiver((BroadcastReceiver)this.getScreenStateReceiver());
        timber.log.Timber.d("ScreenService.onStopJob");
        // Returning true asks JobScheduler to reschedule the job after it is stopped.
        return true;
    }
}
