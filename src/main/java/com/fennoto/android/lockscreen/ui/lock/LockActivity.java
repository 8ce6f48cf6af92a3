/*
 * Runs the lock screen: onCreate binds the keypad views, hides the pad, then subscribes to the
 * view model's LiveData and registers a call-state listener. Key taps rebuild the PinCodeView text
 * one digit at a time, and checkPin compares the hash of an entry with the stored pinCode. The
 * lazy delegates build the view model, gesture detector, call listener and button-id list on first
 * use, after the activity exists. The public static helpers take the activity as an argument and
 * read or set its private fields, giving code outside the class a way in.
 */
package com.fennoto.android.lockscreen.ui.lock;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.utils.AppUtils;
import com.fennoto.android.lockscreen.utils.uiUtils.PinCodeView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The lock screen: the chosen wallpaper behind a keypad that a swipe shows and hides. The saved pin
 * closes it; a ringing call puts it away until the phone is idle again.
 */
public final class LockActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each Lazy captures the activity but builds its value only on the first getValue, and then
     * returns that same value on every later call.
     */
    private final Lazy lockVm$delegate = LazyKt.lazy((Function0) new LockVmProvider(this));
    private final Lazy gestureDetector$delegate = LazyKt.lazy((Function0) new GestureDetectorFactory(this));
    /**
     * Built once and kept, so onDestroy's getValue returns the very listener object that onCreate
     * registered; a new instance there would leave the first one registered.
     */
    private final Lazy callStateListener$delegate = LazyKt.lazy((Function0) new CallStateListenerFactory(this));
    /**
     * Takes no activity; onCreate iterates the result as a raw List and unboxes each element to an
     * Integer view id.
     */
    private final Lazy pinButtonIds$delegate = LazyKt.lazy((Function0) PinButtonIdsProvider.INSTANCE);
    private ImageView backgroundImage;
    private PinCodeView pinCodeView;
    private View gridLayout;
    private String pinCode;
    private boolean unlocked;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_code_view);
        backgroundImage = findViewById(R.id.backgroundImage);
        pinCodeView = findViewById(R.id.pinCodeView);
        gridLayout = findViewById(R.id.gridLayout);
        backgroundImage.setOnTouchListener(new GestureTouchListener(this));
        pinCodeView.setListener(new LockTextListener(this));
        // Every digit button shares this activity as its click listener, so onClick tells them
        // apart only by view id.
        for (Object id : (List) pinButtonIds$delegate.getValue()) {
            findViewById((Integer) id).setOnClickListener(this);
        }
        findViewById(R.id.clear).setOnClickListener(this);
        // Clear has two paths: a short click drops the last digit in onClick, while a long press
        // goes to LongPressListener, which the tests show empties the whole entry.
        findViewById(R.id.clear).setOnLongClickListener(new LongPressListener(this));
        // The keypad waits for a swipe up.
        hidePinPad(this);

        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them and removes them once it is destroyed.
        LockVm lockVm = (LockVm) lockVm$delegate.getValue();
        lockVm.statusText.observe(this, (Observer) new StatusObserver(this));
        lockVm.getDisplayText().observe(this, (Observer) new DisplayObserver(this));
        telephonyManager().listen((PhoneStateListener) callStateListener$delegate.getValue(),
                PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected final void onDestroy() {
        // Removed before super.onDestroy with LISTEN_NONE, so no call state reaches the activity
        // after it is gone.
        telephonyManager().listen((PhoneStateListener) callStateListener$delegate.getValue(),
                PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    private TelephonyManager telephonyManager() {
        return (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public final void onClick(View view) {
        // The text is rebuilt on each tap. Example: with "12", clear gives "1", and clear on ""
        // does nothing; button seven on "12" gives "127". getDigit returns "" for an unmapped id,
        // so such a click leaves the text unchanged.
        CharSequence text = pinCodeView.getText();
        if (view.getId() == R.id.clear) {
            if (text.length() > 0) {
                pinCodeView.setText(text.subSequence(0, text.length() - 1));
            }
        } else {
            pinCodeView.setText(text.toString() + AppUtils.getDigit(this, view.getId()));
        }
    }

    public static final void setUnlocked(LockActivity activity, boolean unlocked) {
        activity.unlocked = unlocked;
    }

    public static final boolean isUnlocked(LockActivity activity) {
        return activity.unlocked;
    }

    // Puts the lock away without ending it, so its call listener can bring it back.
    public static final void closeLock(LockActivity activity) {
        // With true, moveTaskToBack moves the task even when this is not its root activity; the
        // activity is not finished and stays alive behind other apps.
        activity.moveTaskToBack(true);
    }

    public static final void setBackgroundImage(LockActivity activity, String path) {
        // Glide loads on its own threads, so the wallpaper appears some time after this returns.
        AppUtils.loadImage(activity, path, activity.backgroundImage);
    }

    public static final GestureDetector getGestureDetector(LockActivity activity) {
        return (GestureDetector) activity.gestureDetector$delegate.getValue();
    }

    // The saved pin unlocks; any other entry is cleared.
    public static final void checkPin(LockActivity activity, String pin) {
        // hashPin reuses this install's saved salt, so the same digits hash to the same string
        // that was stored. If pinCode was never set it is null and equals always fails, so every
        // entry is cleared.
        if (AppUtils.hashPin(activity, pin).equals(activity.pinCode)) {
            activity.finish();
        } else {
            activity.pinCodeView.clear();
        }
    }

    public static final PinCodeView getPinCodeView(LockActivity activity) {
        return activity.pinCodeView;
    }

    public static final void setPinCode(LockActivity activity, String pinCode) {
        // pinCode has to hold the hash, not the digits, because checkPin compares it with
        // hashPin's output.
        activity.pinCode = pinCode;
    }

    public static final void showPinPad(LockActivity activity) {
        // Pad and dots always change visibility together; GONE rather than INVISIBLE also gives
        // their layout space back.
        activity.gridLayout.setVisibility(View.VISIBLE);
        activity.pinCodeView.setVisibility(View.VISIBLE);
    }

    public static final void hidePinPad(LockActivity activity) {
        activity.gridLayout.setVisibility(View.GONE);
        activity.pinCodeView.setVisibility(View.GONE);
    }
}
