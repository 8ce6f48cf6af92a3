/*
 * Holds the PIN screen's state and runs its flow. submitPin moves status through the create,
 * confirm and change steps and publishes each step on statusEvent. pinText carries the digits
 * typed so far, and backgroundUrl carries the image path. A confirmed PIN is stored only as the
 * output of AppUtils.hashPin, under "encrypted_pin" in the private "pin_code_prefs" file. All
 * LiveData writes use setValue, so these methods must run on the main thread.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.fennoto.android.lockscreen.utils.AppUtils;

public class PinVm extends android.arch.lifecycle.AndroidViewModel {
    /**
     * The application context outlives any activity, so keeping it here does not hold a destroyed
     * activity in memory.
     */
    @android.annotation.SuppressLint({"StaticFieldLeak"})
    private android.content.Context appContext;
    private com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent<PinStatus> statusEvent;
    /**
     * The first entry of a new PIN, kept until the confirming entry is compared with it.
     */
    private String pendingPin;
    private PinStatus status;
    /**
     * Set only by requestStatus; in the confirm step it decides between emitting CREATED and
     * emitting CHANGED.
     */
    private PinStatus requestedStatus;
    private android.arch.lifecycle.MutableLiveData<String> pinText;
    private android.arch.lifecycle.MutableLiveData<String> backgroundUrl;

    public PinVm(Application application) {
        super(application);
        statusEvent = new com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent<PinStatus>();
        status = PinStatus.CREATING;
        pinText = new android.arch.lifecycle.MutableLiveData<>();
        backgroundUrl = new android.arch.lifecycle.MutableLiveData<>();
        appContext = application.getApplicationContext();
    }

    private void updateStatus(PinStatus status) {
        this.status = status;
        statusEvent.setValue(status);
    }

    public final com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent<PinStatus> getStatusEvent() {
        return statusEvent;
    }

    public final void requestStatus(PinStatus status) {
        requestedStatus = status;
        statusEvent.setValue(requestedStatus);
        this.status = requestedStatus;
    }

    /**
     * Example of creating a PIN with requestedStatus CREATING: "1234" moves status to CONFIRMING
     * and keeps the PIN. A second "1234" then emits CREATED, sets "is_account_created" and saves
     * the hash, while "1235" instead gives PIN_NOT_EQUALS. Statuses without a case here leave
     * everything unchanged.
     */
    public final void submitPin(String pin) {
        switch (status) {
            case CREATING: {
                updateStatus(PinStatus.CONFIRMING);
                pendingPin = pin;
                return;
            }

            case CONFIRMING: {
                if (pin.equals(pendingPin)) {
                    if (requestedStatus == PinStatus.CREATING) {
                        // Emitted directly, so the status field itself stays CONFIRMING.
                        statusEvent.setValue(PinStatus.CREATED);
                        SharedPreferences.Editor accountEditor = appContext.getSharedPreferences("pin_code_prefs", Context.MODE_PRIVATE).edit();
                        accountEditor.putBoolean("is_account_created", true);
                        accountEditor.apply();
                    } else {
                        statusEvent.setValue(PinStatus.CHANGED);
                    }
                    SharedPreferences.Editor pinEditor = appContext.getSharedPreferences("pin_code_prefs", Context.MODE_PRIVATE).edit();
                    pinEditor.putString("encrypted_pin", AppUtils.hashPin(appContext, pin));
                    pinEditor.apply();
                } else {
                    updateStatus(PinStatus.PIN_NOT_EQUALS);
                }
                return;
            }

            case CHANGING: {
                // Compares hashes rather than plain PINs, since only the hash is saved.
                if (!AppUtils.hashPin(appContext, pin).equals(AppUtils.getSavedPin(appContext))) {
                    updateStatus(PinStatus.WRONG_PIN);
                    return;
                }
                // the current pin matched: fall through and start creating a new one
            }

            case WRONG_PIN: {
                updateStatus(PinStatus.CREATING);
                return;
            }
        }
    }

    public final android.arch.lifecycle.MutableLiveData<String> getPinText() {
        return pinText;
    }

    public final void setPinText(String str) {
        // Typing after an error restarts that step: a mismatch goes back to choosing a new PIN,
        // and a wrong current PIN goes back to entering it again.
        if (status == PinStatus.PIN_NOT_EQUALS) {
            updateStatus(PinStatus.CREATING);
        } else if (status == PinStatus.WRONG_PIN) {
            updateStatus(PinStatus.CHANGING);
        }
        this.pinText.setValue(str);
    }

    public final android.arch.lifecycle.MutableLiveData<String> getBackgroundUrl() {
        if (android.text.TextUtils.isEmpty(backgroundUrl.getValue())) {
            backgroundUrl.setValue(AppUtils.getImagePath(appContext));
        }
        return backgroundUrl;
    }

    /**
     * Example: "123" becomes "12"; a null or empty value is left unchanged.
     */
    public final void deleteLastDigit() {
        String value = pinText.getValue();
        if (!android.text.TextUtils.isEmpty(value)) {
            pinText.setValue(value.subSequence(0, value.length() - 1).toString());
        }
    }
}
