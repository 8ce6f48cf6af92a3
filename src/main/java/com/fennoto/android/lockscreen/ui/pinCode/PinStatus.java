/*
 * States of the PIN flow that PinVm switches on and publishes to its observers.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

public enum PinStatus {
    CREATING,
    CREATED,
    CONFIRMING,
    CHANGING,
    WRONG_PIN,
    CHANGED,
    PIN_NOT_EQUALS;
}
