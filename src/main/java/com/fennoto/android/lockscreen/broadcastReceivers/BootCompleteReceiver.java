/*
 * Restarts the lock after the device boots. On a boot-completed or quick-boot intent, and only if
 * AppUtils reports the lock active, it starts StartReceiverService and then brings up
 * LockActivity.
 */
package com.fennoto.android.lockscreen.broadcastReceivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.fennoto.android.lockscreen.services.StartReceiverService;
import com.fennoto.android.lockscreen.ui.lock.LockActivity;
import com.fennoto.android.lockscreen.utils.AppUtils;

public final class BootCompleteReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(Context context, Intent intent) {
        // These Kotlin checks throw if Android passes null, which keeps the parameters' non-null
        // contract.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if(Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {
            // Acts only when the lock is on. Otherwise the boot leaves everything
            // stopped.
            if(AppUtils.isLockScreenActive(context)){
                Intent receiverIntent = new Intent(context, StartReceiverService.class);
                context.startService(receiverIntent);

                Intent lockIntent = new Intent(context, LockActivity.class);
                // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK
                // makes LockActivity the only activity in that task.
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(lockIntent);
            }
        }
    }
}
