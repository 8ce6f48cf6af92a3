/*
 * Drives a real LockActivity under Robolectric. Before each test it saves the hash of pin 1234,
 * writes a tiny PNG as the chosen wallpaper and points image_path at it, then builds and resumes
 * the activity. Helpers press keypad buttons by digit and fake a swipe as a short series of touch
 * events over the wallpaper. The tests cover the wallpaper load, showing and hiding the pad, wrong
 * and right pins, a long press on clear, and how call states move the lock away and back.
 */
package com.fennoto.android.lockscreen.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.utils.AppUtils;
import com.fennoto.android.lockscreen.utils.uiUtils.PinCodeView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class LockActivityTest extends AppTest {
    private static final int[] DIGITS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private LockActivity activity;

    @Before
    public void startLock() throws Exception {
        // commit writes synchronously, so the values are there before the activity starts; the
        // hash comes from hashPin so it shares the salt the activity will use.
        app.getSharedPreferences("pin_code_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_account_created", true).putString("encrypted_pin", AppUtils.hashPin(app, "1234")).commit();
        File wallpaper = new File(app.getFilesDir(), "wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(wallpaper)) {
            // A 4 by 4 bitmap is enough to give Glide a real image file to decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.getSharedPreferences("common_prefs", Context.MODE_PRIVATE).edit()
                .putString("image_path", wallpaper.getAbsolutePath()).commit();
        activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        // Lets work posted during setup, such as LiveData and listener callbacks, run before the
        // test body.
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String entry() {
        return ((PinCodeView) view(R.id.pinCodeView)).getText().toString();
    }

    private void enter(String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' gives the array index: '7' - '0' is 7, so enter("12") clicks R.id.one
            // then R.id.two.
            view(DIGITS[digit - '0']).performClick();
        }
    }

    /** A quick vertical swipe over the wallpaper, as the touch system delivers it. */
    private void swipe(float fromY, float toY) {
        View background = view(R.id.backgroundImage);
        long down = SystemClock.uptimeMillis();
        // DOWN, two MOVEs and UP, 10 ms apart at x = 100: swipe(800, 200) visits y = 800, 500,
        // 200, 200, a 600-pixel upward move in 30 ms; the UP repeats toY so the gesture ends where
        // it stopped.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + 10 * i, actions[i], 100, ys[i], 0);
            background.dispatchTouchEvent(event);
            // Each event is recycled after dispatch because obtain takes it from a shared pool.
            event.recycle();
        }
    }

    @Test
    public void theChosenWallpaperIsBehind() throws Exception {
        ImageView background = (ImageView) view(R.id.backgroundImage);
        // Glide decodes the file on its own threads; wait at most 5 s for it.
        for (int i = 0; i < 250 && background.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(background.getDrawable());
    }

    @Test
    public void swipeUpShowsTheKeypadAndSwipeDownHidesIt() {
        // Before any gesture, both views are GONE, left so by onCreate.
        assertEquals(View.GONE, view(R.id.gridLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.pinCodeView).getVisibility());

        swipe(800, 200);

        assertEquals(View.VISIBLE, view(R.id.gridLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.pinCodeView).getVisibility());

        swipe(200, 800);

        assertEquals(View.GONE, view(R.id.gridLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.pinCodeView).getVisibility());
    }

    @Test
    public void anotherPinIsClearedAndTheSavedPinUnlocks() {
        swipe(800, 200);

        // 5678 is not the saved pin, so the entry ends empty and the lock keeps running; 1234 next
        // finishes it.
        enter("5678");

        assertEquals("", entry());
        assertFalse(activity.isFinishing());

        enter("1234");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLongPressOnClearEmptiesTheEntry() {
        swipe(800, 200);
        enter("12");

        // The clear button's long press must empty "12" entirely, not drop one digit as a short
        // click does.
        view(R.id.clear).performLongClick();

        assertEquals("", entry());
    }

    @Test
    public void idleWithoutARingLeavesTheLockAlone() {
        // The shadow TelephonyManager hands back the listener LockActivity registered in onCreate,
        // so the test can feed call states to it directly.
        PhoneStateListener listener = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getListener();

        listener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");

        // Idle with no ring before it must not start another LockActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRingingCallClosesTheLockAndIdleReopensIt() {
        PhoneStateListener listener = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getListener();
        // Registering the listener delivers the current (idle) state at once; forget what it did.
        shadowOf(app).clearNextStartedActivities();

        // Ringing moves the task back without finishing, so the same activity is still there for
        // the idle state to bring forward.
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");

        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());

        listener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");

        // Unlike the idle-only test, idle after a ring starts LockActivity again.
        assertEquals(LockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
