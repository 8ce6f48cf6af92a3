/*
 * Drives PinVm through its status flow by submitting PINs and reading the status event, checking
 * that a mismatch or a wrong PIN is reported and that the next typed digit returns to the flow's
 * starting status. The changing case seeds an account flag and a hashed PIN into pin_code_prefs
 * before the view model is built.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.utils.AppUtils;

import org.junit.Test;

public class PinVmTest extends AppTest {

    @Test
    public void aDifferentConfirmationStartsOver() {
        PinVm vm = new PinVm(app);
        vm.requestStatus(PinStatus.CREATING);
        vm.submitPin("1234");
        vm.submitPin("4321");
        assertEquals(PinStatus.PIN_NOT_EQUALS, vm.getStatusEvent().getValue());

        vm.setPinText("1");
        assertEquals(PinStatus.CREATING, vm.getStatusEvent().getValue());
        // Typing after PIN_NOT_EQUALS drops the first PIN, so 4321 now counts as a fresh first
        // entry and leads to CONFIRMING rather than to another mismatch.
        vm.submitPin("4321");
        assertEquals(PinStatus.CONFIRMING, vm.getStatusEvent().getValue());
    }

    @Test
    public void changingNeedsTheCurrentPinFirst() {
        // The saved PIN is stored as AppUtils.hashPin's output, the same form that getSavedPin is
        // compared with at the end.
        app.getSharedPreferences("pin_code_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_account_created", true).putString("encrypted_pin", AppUtils.hashPin(app, "1234")).commit();
        PinVm vm = new PinVm(app);
        vm.requestStatus(PinStatus.CHANGING);

        vm.submitPin("0000");
        assertEquals(PinStatus.WRONG_PIN, vm.getStatusEvent().getValue());
        vm.setPinText("1");
        assertEquals(PinStatus.CHANGING, vm.getStatusEvent().getValue());

        vm.submitPin("1234");
        assertEquals(PinStatus.CREATING, vm.getStatusEvent().getValue());
        // Once the current PIN checks out, the creating flow follows: a new PIN, then the same PIN
        // again, which ends at CHANGED and replaces the saved hash.
        vm.submitPin("5678");
        vm.submitPin("5678");
        assertEquals(PinStatus.CHANGED, vm.getStatusEvent().getValue());
        assertEquals(AppUtils.hashPin(app, "5678"), AppUtils.getSavedPin(app));
    }

    @Test
    public void deletingADigitDropsTheLastOne() {
        PinVm vm = new PinVm(app);
        vm.setPinText("12");
        vm.deleteLastDigit();
        assertEquals("1", vm.getPinText().getValue());
    }
}
