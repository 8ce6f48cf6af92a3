package com.fennoto.android.lockscreen.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.IBinder;
import android.support.c.a.g;

import collections.internal.j;
import collections.internal.n;
import collections.internal.o;
import b.c.d_2;
import b.c_2;

import com.fennoto.android.lockscreen.broadcastReceivers.ScreenStateReceiver;

/**
 * A started service that keeps the screen receiver registered between onCreate and onDestroy.
 */
public final class StartReceiverService extends Service {
    // Lazily created receiver, registered in onCreate and unregistered in onDestroy
    private final b.b_2 screenStateReceiver$delegate = c_2.a((b.b.a.a_2) StartScreenStateReceiverFactory.INSTANCE);
    private static d_2[] $$delegatedProperties = new d_2[]{(d_2) o.a(new n(o.a(StartReceiverService.class), "screenStateReceiver", "getScreenStateReceiver()Lcom/fennoto/android/lockscreen/broadcastReceivers/ScreenStateReceiver;"))};

    private ScreenStateReceiver getScreenStateReceiver() {
        return (ScreenStateReceiver)this.screenStateReceiver$delegate.a();
    }

    public IBinder onBind(Intent intent) {
        j.b(intent, "intent");
        // Binding is not supported; the service can only be started.
        return (IBinder)null;
    }

    public void onCreate() {
        super.onCreate();
        d.a.a_2.a("StartReceiverService.onCreate");
        // Registered at runtime because screen-on broadcasts are not delivered to receivers
        // declared in the manifest.
        g.a(this, (BroadcastReceiver)this.getScreenStateReceiver());
        g.f(this);
    }

    public void onDestroy() {
        super.onDestroy();
        d.a.a_2.a("StartReceiverService.onDestroy");
        // Must be the same instance registered in onCreate. The lazy delegate hands back that one
        // instance.
        this.unregisterReceiver((BroadcastReceiver)this.getScreenStateReceiver());
        g.h(this);
    }
}
