/*
 * LiveData observer that passes each non-null String value to LockActivity as its background
 * image. A null value is ignored.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.arch.lifecycle.Observer;

final class DisplayObserver<T> implements Observer {
    private LockActivity activity;

    DisplayObserver(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        String text = (String) object;
        if (text != null) {
            LockActivity.setBackgroundImage(activity, text);
        }
    }
}
