/*
 * A dialog button listener that keeps the Context it was built with and passes it to
 * StoragePermissionDialog.openAppSettings when the button is pressed.
 */
package com.fennoto.android.lockscreen.utils.permissions;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Opens the app's details settings screen.
 */
final class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Delegates to openAppSettings, which launches the settings screen and then dismisses the
        // dialog.
        StoragePermissionDialog.openAppSettings(context, dialog);
    }

}
