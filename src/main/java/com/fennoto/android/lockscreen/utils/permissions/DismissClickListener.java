/*
 * A stateless dialog button listener that only dismisses the dialog; the single shared INSTANCE is
 * used instead of new objects.
 */
package com.fennoto.android.lockscreen.utils.permissions;

import android.content.DialogInterface;

/**
 * Dismiss the dialog.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {

    final static DialogInterface.OnClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
        // do nothing
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
