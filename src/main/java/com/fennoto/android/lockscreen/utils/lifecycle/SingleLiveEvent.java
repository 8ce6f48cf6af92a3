package com.fennoto.android.lockscreen.utils.lifecycle;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observer if there's been an explicit call to setValue()
 * since the last delivery.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    /**
     * Set by setValue and cleared by the first wrapper that delivers the value. A value set while
     * no observer is active waits for the next one.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<T> observer) {
        // Later observers still register, but the first wrapper to run clears the flag, so the
        // others skip that value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public final void setValue(T value) {
        // This must come before super.setValue, which notifies active observers at once; otherwise
        // they would see no pending value.
        pending.set(true);
        super.setValue(value);
    }

}
