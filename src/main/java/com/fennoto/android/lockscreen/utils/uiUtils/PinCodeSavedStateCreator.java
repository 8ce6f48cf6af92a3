/*
 * Parcelable.Creator that rebuilds PinCodeSavedState from a Parcel through its Parcel constructor
 * and makes typed arrays of it.
 */
package com.fennoto.android.lockscreen.utils.uiUtils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} of {@link PinCodeSavedState}.
 */
final class PinCodeSavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new PinCodeSavedState(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PinCodeSavedState[size];
    }

}
