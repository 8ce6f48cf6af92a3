/*
 * Kotlin Function0 that builds a GestureDetector for LockActivity. Its events go to a
 * SwipeGestureListener, so upward and downward flings show or hide the PIN pad.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.content.Context;
import android.view.GestureDetector;

import kotlin.jvm.internal.Lambda;

final class GestureDetectorFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    private LockActivity activity;

    GestureDetectorFactory(LockActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Object invoke() {
        return new GestureDetector((Context)activity, (GestureDetector.OnGestureListener)(new SwipeGestureListener(activity)));
    }
}
