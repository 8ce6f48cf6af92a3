/*
 * Receiver that brings LockActivity forward whenever the screen turns on. It ignores every other
 * action.
 */
package com.fennoto.android.lockscreen.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.fennoto.android.lockscreen.ui.lock.LockActivity;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        timber.log.Timber.d("ScreenStateReceiver.onReceive");

        if(Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_ON")){
            Intent screenOffIntent = new Intent(context, LockActivity.class);
            // NEW_TASK lets a receiver start the activity. SINGLE_TOP reuses a LockActivity
            // already on top instead of stacking another, and NO_ANIMATION avoids a visible
            // transition.
            screenOffIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(screenOffIntent);

        }
    }
}
