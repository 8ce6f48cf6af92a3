/*
 * Stateless Kotlin Function0 that makes a new ScreenStateReceiver on each call. ScreenService
 * passes its single INSTANCE to lazy, which calls it at most once.
 */
package com.fennoto.android.lockscreen.services;

import kotlin.jvm.internal.Lambda;

import com.fennoto.android.lockscreen.broadcastReceivers.ScreenStateReceiver;

final class ScreenStateReceiverFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ScreenStateReceiverFactory INSTANCE = new ScreenStateReceiverFactory();

    ScreenStateReceiverFactory() {
        super(0);
    }

    public final Object invoke() {
        return new ScreenStateReceiver();
    }
}
