/*
 * Checks PinActivity's create flow and PinCodeView's saved state. The create test walks the keypad
 * through corrections, a first entry, a mismatched confirmation and a matching pair, then checks
 * the label text, the stored hash and that the activity finishes only after a delay. The state
 * test parcels the view's hierarchy state and restores it into the cleared view.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.widget.TextView;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.utils.AppUtils;
import com.fennoto.android.lockscreen.utils.uiUtils.PinCodeView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class PinActivityTest extends AppTest {
    private static final int[] KEYS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private PinActivity activity;

    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void createsAPinAfterAMatchingConfirmation() {
        Intent intent = new Intent(app, PinActivity.class).putExtra("pin_code_status", PinStatus.CREATING);
        activity = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        PinCodeView dots = activity.findViewById(R.id.pinCodeView);
        assertEquals("Create pin code", label());

        type("12");
        activity.findViewById(R.id.clear).performClick();
        // Clear on "12" drops one digit to "1", then to "".
        assertEquals("1", dots.getText().toString());
        activity.findViewById(R.id.clear).performClick();
        assertEquals("", dots.getText().toString());
        type("1234");
        // The fourth digit ends the first entry: the label asks for confirmation and the dots are
        // emptied for the second entry.
        assertEquals("Confirm your pin code", label());
        assertEquals("", dots.getText().toString());
        activity.findViewById(R.id.clear).performClick();
        // Clear on an already empty entry leaves it empty.
        assertEquals("", dots.getText().toString());

        type("1230");
        // After the 1230 mismatch the flow starts over, so the next 1234 is a new first entry and
        // the one after confirms it.
        assertEquals("The pin codes do not match. Try again.", label());
        type("1234");
        type("1234");

        assertEquals("Pin code created", label());
        assertTrue(AppUtils.isAccountCreated(app));
        // The saved value is the salted hash of the digits, equal to a fresh hashPin of 1234
        // because both use the install's one salt.
        assertEquals(AppUtils.hashPin(app, "1234"), AppUtils.getSavedPin(app));
        assertFalse(activity.isFinishing());
        // Finishing is posted with a delay: it has not happened yet, and moving the main looper
        // 500 ms ahead runs it.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDigitsSoFarComeBackFromAParceledState() {
        activity = Robolectric.buildActivity(PinActivity.class).setup().get();
        PinCodeView dots = activity.findViewById(R.id.pinCodeView);
        type("12");
        SparseArray<Parcelable> state = new SparseArray<>();
        dots.saveHierarchyState(state);
        Parcel parcel = Parcel.obtain();
        // Writing the state through a real Parcel and reading it back with this class's loader
        // checks that it survives parceling, not only memory.
        parcel.writeSparseArray((SparseArray) state);
        parcel.setDataPosition(0);
        // Clearing first proves the restored digits come from the parcel.
        dots.clear();

        dots.restoreHierarchyState(parcel.readSparseArray(getClass().getClassLoader()));

        assertEquals("12", dots.getText().toString());
    }
}
