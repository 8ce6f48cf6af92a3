package com.fennoto.android.lockscreen.services;

import collections.internal.k;

import com.fennoto.android.lockscreen.broadcastReceivers.ScreenStateReceiver;

/**
 * Creates the receiver for ScreenService's lazy delegate, which keeps the first one.
 */
final class ScreenStateReceiverFactory extends k implements b.b.a.a_2 {
    public static final ScreenStateReceiverFactory INSTANCE = new ScreenStateReceiverFactory();

    ScreenStateReceiverFactory() {
        super(0);
    }

    public final Object a() {
        return new ScreenStateReceiver();
    }
}
