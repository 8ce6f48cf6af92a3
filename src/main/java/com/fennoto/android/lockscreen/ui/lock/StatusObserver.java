/*
 * LiveData observer that passes each non-null String value to LockActivity.setPinCode. A null
 * value leaves the PIN untouched.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.arch.lifecycle.Observer;

final class StatusObserver<T> implements Observer {
    private LockActivity activity;

    StatusObserver(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        String text = (String) object;
        if (text != null) {
            LockActivity.setPinCode(activity, text);
        }
    }
}
