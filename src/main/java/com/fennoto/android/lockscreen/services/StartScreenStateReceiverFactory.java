package com.fennoto.android.lockscreen.services;

import collections.internal.k;

import com.fennoto.android.lockscreen.broadcastReceivers.ScreenStateReceiver;

/**
 * Creates the receiver for StartReceiverService's lazy delegate, which keeps the first one.
 */
final class StartScreenStateReceiverFactory extends k implements b.b.a.a_2 {
    public static final StartScreenStateReceiverFactory INSTANCE = new StartScreenStateReceiverFactory();

    StartScreenStateReceiverFactory() {
        super(0);
    }

    public final Object a() {
        return new ScreenStateReceiver();
    }
}
