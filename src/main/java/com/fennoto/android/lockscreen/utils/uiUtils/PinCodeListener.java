package com.fennoto.android.lockscreen.utils.uiUtils;

/**
 * Callback to notify the pin entered.
 */
public interface PinCodeListener {

    /**
     * Receives all count digits. It can be called again with the same PIN.
     */
    void onPinEntered(String text);

}
