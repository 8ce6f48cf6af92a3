/*
 * Phone state listener that moves LockActivity out of the way for calls. Ringing closes the lock
 * and marks it unlocked, and the return to idle relaunches it if that mark is set.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;

public final class CallStateListener extends PhoneStateListener {
    private LockActivity activity;

    public CallStateListener(LockActivity activity) {
        this.activity = activity;
    }

    public void onCallStateChanged(int state, String incomingNumber) {
        // The cases match the TelephonyManager call states: 0 is idle, 1 is ringing and 2 is
        // off-hook.
        switch(state) {
        case 0:
            timber.log.Timber.d("CallListener.IDLE");
            // Relaunches only if a ringing call set the flag. The flag is cleared again after the
            // start.
            if(LockActivity.isUnlocked(activity)) {
                Intent intent = new Intent((Context)activity, LockActivity.class);
                // SINGLE_TOP reuses an existing LockActivity on top, and NO_ANIMATION hides the
                // transition.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                LockActivity.setUnlocked(activity, false);
            }
            return;
        case 1:
            timber.log.Timber.d("CallListener.RINGING");
            LockActivity.closeLock(activity);
            LockActivity.setUnlocked(activity, true);
            return;
        // Off-hook changes nothing, so an answered call keeps the mark and the lock returns when
        // the call ends.
        case 2:
            timber.log.Timber.d("CallListener.OFFHOOK");
            return;
        default:
            return;
        }
    }
}
