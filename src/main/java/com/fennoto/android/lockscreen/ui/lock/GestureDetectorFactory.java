package com.fennoto.android.lockscreen.ui.lock;

import android.content.Context;
import android.view.GestureDetector;

import collections.internal.k;

/**
 * Builds the detector that passes fling events from the given activity to SwipeGestureListener.
 */
final class GestureDetectorFactory extends k implements b.b.a.a_2 {
    private LockActivity activity;

    GestureDetectorFactory(LockActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Object a() {
        return new GestureDetector((Context)activity, (GestureDetector.OnGestureListener)(new SwipeGestureListener(activity)));
    }
}
