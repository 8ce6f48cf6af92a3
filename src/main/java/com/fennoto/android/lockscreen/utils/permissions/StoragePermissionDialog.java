/*
 * Shows an alert explaining the storage permission, with one button that opens this app's system
 * details settings and one that dismisses the dialog. show builds and displays the dialog on each
 * call, wiring the buttons to OpenSettingsClickListener and the shared DismissClickListener.
 * Instances only hold a request code and an ImageItem array given at construction and hand them
 * back through getters.
 */
package com.fennoto.android.lockscreen.utils.permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.App;
import com.fennoto.android.lockscreen.utils.uiUtils.ImageItem;

/**
 * Storage permission dialog with an action that opens the app's details settings screen.
 */
public class StoragePermissionDialog {

    private final int requestCode;
    private final ImageItem[] items;

    public StoragePermissionDialog(int requestCode, ImageItem[] items) {
        this.requestCode = requestCode;
        this.items = items;
    }

    public static void show(Context context) {
        // Title and message come from the App instance's resources, while the button labels are
        // resolved by the builder from the given context.
        new  AlertDialog.Builder(context)
                .setTitle(App.getInstance().getString(R.string.storage_perm_title))
                .setMessage(App.getInstance().getString(R.string.storage_perm_message))
                .setPositiveButton(R.string.allow, new OpenSettingsClickListener(context))
                .setNegativeButton(R.string.ignore, DismissClickListener.INSTANCE)
                .show();
    }

    final static void openAppSettings(Context context, DialogInterface dialog) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI naming this app's package, so the details settings screen opens for this
        // app.
        Uri uri = Uri.fromParts("package",
                context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
        // Dismissed after the settings activity is started.
        dialog.dismiss();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ImageItem[] getItems() {
        return items;
    }

}
