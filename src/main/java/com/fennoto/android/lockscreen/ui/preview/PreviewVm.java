/*
 * Provides the preview's background image path as LiveData, filled on first read from
 * AppUtils.getImagePath using the application kept at construction.
 */
package com.fennoto.android.lockscreen.ui.preview;

import android.app.Application;

import com.fennoto.android.lockscreen.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewVm extends android.arch.lifecycle.AndroidViewModel {
    private final com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent<String> backgroundUrl;
    private final Application application;

    public PreviewVm(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
        this.backgroundUrl = new com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent<String>();
    }

    public final com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent<String> getBackgroundUrl() {
        // A null or empty value triggers the lookup, so a later read tries again if the path was
        // empty; a non-empty value is never refreshed here.
        if (backgroundUrl.getValue() == null || backgroundUrl.getValue().length() == 0) {
            backgroundUrl.setValue(AppUtils.getImagePath(application));
        }
        return backgroundUrl;
    }
}
