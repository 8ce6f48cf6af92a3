/*
 * Unbound service that listens for screen changes for as long as it lives. onCreate registers a
 * lazily made ScreenStateReceiver and schedules the screen job through AppUtils. onDestroy
 * unregisters that same receiver and cancels the job, so both steps are undone together.
 */
package com.fennoto.android.lockscreen.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

import com.fennoto.android.lockscreen.broadcastReceivers.ScreenStateReceiver;
import com.fennoto.android.lockscreen.utils.AppUtils;

public final class StartReceiverService extends Service {
    // Lazily created receiver, registered in onCreate and unregistered in onDestroy
    private final kotlin.Lazy screenStateReceiver$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0) StartScreenStateReceiverFactory.INSTANCE);
    /**
     * Kotlin property metadata for the lazily delegated receiver.
     */
    private static KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartReceiverService.class), "screenStateReceiver", "getScreenStateReceiver()Lcom/fennoto/android/lockscreen/broadcastReceivers/ScreenStateReceiver;"))};

    private ScreenStateReceiver getScreenStateReceiver() {
        return (ScreenStateReceiver)this.screenStateReceiver$delegate.getValue();
    }

    public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Returning null means clients cannot bind. The service runs only through startService, as
        // BootCompleteReceiver starts it.
        return (IBinder)null;
    }

    public void onCreate() {
        super.onCreate();
        timber.log.Timber.d("StartReceiverService.onCreate");
        AppUtils.registerScreenReceiver(this, (BroadcastReceiver)this.getScreenStateReceiver());
        AppUtils.scheduleScreenJob(this);
    }

    public void onDestroy() {
        super.onDestroy();
        timber.log.Timber.d("StartReceiverService.onDestroy");
        // Unregistering uses the lazy value, so it is the exact object registered in onCreate.
        // Android throws if that object was never registered.
        this.unregisterReceiver((BroadcastReceiver)this.getScreenStateReceiver());
        AppUtils.cancelScreenJob(this);
    }
}
