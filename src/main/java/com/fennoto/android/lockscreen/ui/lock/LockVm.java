package com.fennoto.android.lockscreen.ui.lock;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.fennoto.android.lockscreen.utils.AppUtils;

/**
 * Holds lock-screen state as LiveData. It keeps only the application context, so it holds no
 * activity.
 */
public class LockVm extends AndroidViewModel {
    MutableLiveData<String> statusText;
    private MutableLiveData<String> displayText;

    @SuppressLint("StaticFieldLeak")
    private Context appContext;

    public LockVm(Application app) {
        super(app);
        statusText = new MutableLiveData<>();
        appContext = app.getApplicationContext();
        // statusText gets the saved pin at construction. displayText is filled only on first
        // access.
        statusText.setValue(AppUtils.getSavedPin(appContext));
    }

    public final MutableLiveData<String> getDisplayText() {
        // Created on the first call. Later calls return the same instance without reading the path
        // again.
        if(displayText == null) {
            displayText = new MutableLiveData<>();
            displayText.setValue(AppUtils.getImagePath(appContext));
        }
        return displayText;
    }
}
